/*
 * Writes comparison data for one header image into the given lane parameters: whether the scale
 * and aspect ratio changed by more than 0.01, the image's index and URLs, and whether its URL
 * matches the first URL of the rendered image.
 */
package app.ui

import com.ss.android.ugc.aweme.ecommerce.service.vo.Image
import com.ss.android.ugc.aweme.ecommerce.slark.api.data.LaneParams
import kotlin.math.abs

class HeadImageDiffParamsFiller(
    val oldScale: Float,
    val newScale: Float,
    val oldRatio: Float,
    val newRatio: Float,
    val index: Int,
    val url: String,
    val imgUrl: String,
    val renderItem: Image?,
) : (LaneParams) -> Unit {

    override fun invoke(params: LaneParams) {
        // A difference of 0.01 or less counts as unchanged, so old 1.005 and new 1.0 give
        // is_diff_scale false.
        val scaleDiff = abs(oldScale - newScale).toDouble()
        params.plusAssign("is_diff_scale", scaleDiff > 0.01)
        params.plusAssign("has_changed", abs(oldRatio - newRatio) > 0.01)
        params.plusAssign("index", index)
        params.plusAssign("url", url)
        params.plusAssign("img_url", imgUrl)
        val normalizedUrl = ImageSizeHelper.normalizeUrl(url)
        val firstImageUrl = renderItem?.urls?.firstOrNull()
        // A null renderItem, null urls or an empty list passes null as the rendered URL to
        // normalizeUrl.
        params.plusAssign("is_diff", normalizedUrl != ImageSizeHelper.normalizeUrl(firstImageUrl))
    }
}
