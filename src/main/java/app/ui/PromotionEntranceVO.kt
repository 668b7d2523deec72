/*
 * Bundles a promotion entrance's style, schema, banner info, daInfo map and split-line flag; only
 * daInfo and the flag are non-null.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.base.pdp.repository.dto.EntranceBannerInfo
import java.util.HashMap

data class PromotionEntranceVO(
    val style: Int?,
    val schema: String?,
    val bannerInfo: EntranceBannerInfo?,
    val daInfo: HashMap<String, Any>,
    val isShowSplitLine: Boolean
)
