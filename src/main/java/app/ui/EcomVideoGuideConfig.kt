/*
 * Holds the texts, tracking and mall parameters, optional reach configuration, button bitmap and
 * optional product list for a video guide. The two guide type fields and daParams have defaults
 * when they are omitted.
 */
package app.ui

import android.graphics.Bitmap
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.ReachCfg
import com.ss.android.ugc.aweme.ecommerce.mall.customdot.bean.VideoAnchorProduct

data class EcomVideoGuideConfig(
    val guideText: String,
    val buttonText: String,
    val scrollText: String,
    val trackParams: Map<String, Any>,
    val paramsForMall: EcomVideoGuideParamsForMall,
    val reachCfg: ReachCfg?,
    val buttonBitmap: Bitmap?,
    val noCartFeedVideoGuideType: Int? = 0,
    val inCartFeedVideoGuideType: Int? = 0,
    val daParams: Map<String, Any> = LinkedHashMap(),
    val videoAnchorProductList: List<VideoAnchorProduct>? = null
)
