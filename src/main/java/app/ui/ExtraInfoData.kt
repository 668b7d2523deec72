/*
 * Bundles eleven nullable values, among them rating, review count, sales, shipping rich text and a
 * seller pop-up message, into one immutable object. As a data class it gets equality, hashing and
 * copy over all eleven fields.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.osp.repository.dto.LinkRichText
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.CombinedSalesVolume
import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.PopUpMessage
import com.ss.android.ugc.aweme.ecommerce.richtext.dto.ECRichText

data class ExtraInfoData(
    val rating: Float?,
    val reviewCountStr: String?,
    val sales: CombinedSalesVolume?,
    val needSaleContainer: Boolean?,
    val needReviewContainer: Boolean?,
    val daInfo: DaInfo3?,
    val salesInfoIconListener: PopUpListener?,
    val globalShipping: LinkRichText?,
    val globalShippingECRichText: ECRichText?,
    val bizType: Int?,
    val sellerInfoDescription: PopUpMessage?
)
