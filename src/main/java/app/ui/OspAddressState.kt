/*
 * Immutable address-section view state. All fields default to null except
 * highLightRecipientIdentityInfo, which defaults to false although its type allows null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.IdentityInfo

data class OspAddressState(
    val addressVO: AddressInfo3? = null,
    val cpfContent: String? = null,
    val identityInfo: IdentityInfo? = null,
    val identityName: String? = null,
    val identityValue: String? = null,
    val highLightRecipientIdentityInfo: Boolean? = false
) : ViewState
