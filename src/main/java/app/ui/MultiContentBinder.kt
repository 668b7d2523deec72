/*
 * Handles the multi-content part of an ad item: it sends a chosen index to the ad controller,
 * reports video play events, and sizes and loads the cover image of the first content item.
 * bindCover reads the MULTI_CONTENT component, sizes the cover from the item's declared video size
 * through adaptVideoSize, and then loads the image. adaptCover does nothing when that declared
 * size was positive, and otherwise sizes the cover from the image info it is given. All methods
 * except bindCover wrap their work in runCatching, so failures end silently.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.base.model.UrlModel
import com.ss.android.ugc.aweme.feed.model.Aweme
import com.ss.android.ugc.aweme.feed.model.isPseudoAd
import com.ss.android.ugc.aweme.model.AnoleMultiContentModel
import kotlin.jvm.internal.AwS543S0100000_16
import org.json.JSONObject

class MultiContentBinder(val aweme: Aweme?, val adController: AnoleAdController?) {
    var lastPosition = 0
    var videoPlayerState: PlayProgressInfo? = null
    var videoPlayer: PlayerEvent3? = null
    var progressRatio = 0f
    val deferredValue = LazyFactory2.create(AwS543S0100000_16(this, 37))

    @Volatile
    var isIndexSent = false

    /**
     * Passes {"index": index} to the controller as business-customized data; a missing controller
     * or a JSON error sends nothing.
     */
    fun sendIndex(index: Int) {
        runCatching {
            val data = JSONObject().apply {
                put("index", index)
            }
            adController?.setCallback(BusinessCustomized(data))
            StringBuilderUtils.release(StringBuilderUtils.newBuilder().append("send index =").append(index))
            TopViewHelper
        }
    }

    /**
     * Reports a draw_ad play event only when the lazy value yields a DrawAdInfo. The duration
     * falls back to 0 and is written both as an extra and through the params map, and pseudo ads
     * get an extra flag of "1".
     */
    fun reportPlayOrder(playOrder: Long) {
        (deferredValue.value as DrawAdInfo?)?.run {
            val duration = videoPlayerState?.videoLengthSum ?: 0L
            runCatching {
                this.aweme.awemeRawAd.also {
                    val ext = HashMap<String, Any?>()
                    ext["video_length"] = duration
                    AdEventFactory2.newEvent("draw_ad", "play", it).apply {
                        putExtra(duration, "video_length")
                        putParam(playOrder, "play_order")
                        putParam(AudioAccountHelper.getVolumeLevel(), "playervol")
                        putParam(DrawAdInfo.getVideoId(this@run.aweme), "bsh_video_id")
                        putAll(ext)
                        if(isPseudoAd(this@run.aweme)) {
                            putParam("1", DrawAdParamKeys2.pseudoAd.key)
                        }
                        report()
                    }
                }
            }
        }
    }

    fun bindCover(root: ViewGroup?, rawCoverView: DraweeImageView?, anim: Boolean) {
        root?:return
        rawCoverView?:return
        val itemModels = aweme?.awemeRawAd?.anoleModel
            ?.components?.get(ComponentType7.MULTI_CONTENT.type)
            ?.parseDataToStructure(GsonHelper2.getJsonParseGson(), AnoleMultiContentModel::class.java, null)?.contentList
        // A missing component, unparsable data or an empty content list all hide the cover.
        if (itemModels.isNullOrEmpty()) {
            ViewUtils5.setCoverVisibility(rawCoverView, 8)
            return
        }
        val coverJsonObject = ListProtector.get(itemModels, ZERO_INDEX).cover
        if (coverJsonObject.isNullOrEmpty()) {
            ViewUtils5.setCoverVisibility(rawCoverView, 8)
            return
        }
        val coverModel = UrlModel().apply {
            urlList = ArrayList<String>().apply {
                add(coverJsonObject)
            }
        }
        // Declared sizes default to 0, which adaptCover treats as not set.
        val width = IntHolder().apply {
            element = ListProtector.get(itemModels, ZERO_INDEX).videoWith ?: 0
        }
        val height = IntHolder().apply {
            element = ListProtector.get(itemModels, ZERO_INDEX).videoHeight ?: 0
        }
        ViewUtils5.setCoverVisibility(rawCoverView, 0)
        val callback =
            AnoleCoverImageListener(rawCoverView, this, root, width, height)
        adaptVideoSize(root, rawCoverView, width.element, height.element)
        // With anim set, the cover is only shown and sized, and the image is not loaded.
        if (anim) {
            return
        }
        CoverImageLoader.load(rawCoverView, coverModel, callback)
    }

    fun adaptCover(v: ImageInfo9?, rawCoverView: DraweeImageView, root: ViewGroup, width: Int, height: Int) {
        v ?: return
        // A positive declared size was already applied in bindCover, so only a missing size falls
        // back to the decoded image size. A non-positive image size hides the cover.
        if (height > 0 && width > 0) {
            return
        }
        runCatching {
            if (v.width <= 0 || v.height <= 0) {
                ViewUtils5.setViewVisibility(8, rawCoverView)
                return
            }
            adaptVideoSize(root, rawCoverView, v.width, v.height)
        }
    }

    fun adaptVideoSize(root: ViewGroup, rawCoverView: View, width: Int, height: Int) {
        runCatching {
            val containerWidth = root.measuredWidth
            val containerHeight = root.measuredHeight
            // Nothing is sized until the container has been measured.
            if (containerWidth <= 0 || containerHeight <= 0) {
                return
            }
            // An enabled resize strategy from the feed config takes the place of the ratio
            // calculation below.
            AppConfigHolder5.instance.getConfig().getFeedConfig().getResizeStrategy()?.let {
                val param = FeedResizeParam(width, height, containerWidth, containerHeight)
                if (it.isEnabled()) {
                    val result  = it.resize(param)
                    ViewLayoutUtils4.setSize(rawCoverView, result.targetWidth, result.targetHeight)
                    return
                }
            }
            // Full-screen ads pass Float.MAX_VALUE as the screen ratio instead of the configured
            // one.
            val screenRatio = if (AdUtils2.isFullScreenAd(aweme)) Float.MAX_VALUE else RatioConfig.getScreenRatio()
            val maxImageRatio = AdaptionCalculator.maxRatio(
                screenRatio,
                Float.MAX_VALUE,
                containerWidth,
                containerHeight,
                width,
                height
            )
            val result = AdaptionCalculator.calculate(
                containerWidth,
                containerHeight,
                width,
                height,
                maxImageRatio,
            )
            ViewLayoutUtils4.setSize(rawCoverView, result.width, result.height)
        }
    }

    companion object {
        const val ZERO_INDEX = 0
    }
}
