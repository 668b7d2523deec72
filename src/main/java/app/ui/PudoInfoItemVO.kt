/*
 * Carries the Pudo address title, address module, info title and description. Every field is
 * nullable and defaults to null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.address.dto.PudoAddressModule
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class PudoInfoItemVO(
    val pudoAddressTitle: ECRichText? = null,
    val pudoAddressModule: PudoAddressModule? = null,
    val pudoInfoTitle: ECRichText? = null,
    val pudoInfoDesc: ECRichText? = null
)
