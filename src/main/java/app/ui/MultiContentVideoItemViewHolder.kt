/*
 * Sizes one page's player container and cover to the video's dimensions, and receives commands
 * from the adapter. adaptSize is the entry point: adaptToModel measures the container, tries the
 * configured resize helper and falls back to AdaptionCalculator. applySize then writes the result
 * to both views and caches it in adaptedWidth and adaptedHeight. Any failure leaves the player at
 * MATCH_PARENT. From construction on, the holder collects the shared eventFlow and hands each
 * message to HolderEventHandler.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.lighten.loader.SmartImageView
import com.ss.android.ugc.aweme.model.AnoleMultiContentItemModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.coroutines.CoroutineContext

class MultiContentVideoItemViewHolder(
    itemView: View,
    val host: MultiContentHost,
    eventFlow: Flow3<HolderEventMessage>
) :
    RecyclerView.ViewHolder(itemView),CoroutineContextHolder {

    val scope = CoroutineScopeFactory2.createScope()
    val eventFlow: EventFlow<HolderEventMessage> = eventFlow

    // 公共资源
    val playerContainer: FrameLayout = itemView.findViewById(R.id.video_pager_player_container)
    val coverImage: SmartImageView = itemView.findViewById(R.id.o3m)

    // 状态管理
    var loadTask: LoadTask? = null
    /**
     * NO_POSITION until the adapter binds this holder.
     */
    var bindPosition = RecyclerView.NO_POSITION
    /**
     * -1 means no size has been applied; applySize compares against these values to skip repeated
     * work, and adaptSize resets them on failure so the next real size is not skipped.
     */
    var adaptedWidth = -1
    var adaptedHeight = -1
    var hasAwesomeSplash = false
    var model: AnoleMultiContentItemModel? = null

    override val coroutineContext: CoroutineContext
        get() = scope.coroutineContext

    /**
     * Each layout change of the container runs adaptSize again; the cache in applySize stops this
     * from looping while the size is unchanged.
     */
    val layoutChangeListener = LazyFactory2.createLazy {
        View.OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            adaptSize()
        }
    }

    fun adaptSize() {
        // Before attach, the layout and the cache are left as they are.
        if (!itemView.isAttachedToWindow) {
            CommentLogger.logDebug(TAG, "tryAdaptionSize isAttachedToWindow = fale")
            return
        }
        val success = adaptToModel(model, false)
        // On failure the player fills its parent, while the cover keeps its last size.
        if (!success) {
            playerContainer.getLayoutParams().also { lp ->
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT
                lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                ViewUtils5.applyLayoutParams(playerContainer, lp)
            }
            adaptedWidth = -1
            adaptedHeight = -1
        }
    }

    fun adaptToModel(model: AnoleMultiContentItemModel?, fromLayoutChanged: Boolean): Boolean =
        kotlin.runCatching {
            // runCatching is inline, so these returns exit adaptToModel directly; any thrown
            // exception yields false.
            model ?: return false
            // With an awesome splash, the item view's size is used instead of the player
            // container's.
            val containerWidth = if (!hasAwesomeSplash) {
                playerContainer.measuredWidth
            } else {
                itemView.measuredWidth
            }
            val containerHeight =  if (!hasAwesomeSplash) {
                playerContainer.measuredHeight
            } else {
                itemView.measuredHeight
            }
            CommentLogger.logDebug(TAG, "component adaptionContainerSize containerWidth = " + containerWidth + ", containerHeight=" + containerHeight + ", fromLayoutChanged = " + fromLayoutChanged)
            // A zero or negative size returns false; the layout listener tries again on later
            // layout changes.
            if (!(containerWidth <= 0 || containerHeight <= 0)) {
                val videoWidth = model.videoWith ?: return false
                val videoHeight = model.videoHeight ?: return false
                val feedVideoConfig = AppConfigHolder5.instance.getConfig().getVideoConfig()
                val resizeHelper = feedVideoConfig.getResizeHelper()
                // The resize helper is used only when present and enabled; if applying its size
                // fails, the calculator below is tried.
                if (resizeHelper != null) {
                    val param = FeedResizeParam(
                            imageWidth = videoWidth,
                            imageHeight = videoHeight,
                            containerWidth = containerWidth,
                            containerHeight = containerHeight
                    )
                    if (resizeHelper.isEnabled()) {
                        val resized = resizeHelper.resize(param)
                        if (applySize(resized.containerWidth, resized.containerHeight)) {
                            return true
                        }
                    }
                }
                // With a splash, the first ratio limit is Float.MAX_VALUE instead of
                // VideoRatioConfig.maxRatio().
                val adaptionInfo = AdaptionCalculator.calculateAdaption(
                        containerWidth,
                        containerHeight, videoWidth, videoHeight,
                        AdaptionCalculator.buildParams(if (hasAwesomeSplash) Float.MAX_VALUE else VideoRatioConfig.maxRatio(), Float.MAX_VALUE, containerWidth, containerHeight, videoWidth, videoHeight)
                )
                return applySize(adaptionInfo.width, adaptionInfo.height)
            }
            false
        }.getOrDefault(false)

    fun applySize(width: Int, height: Int): Boolean = kotlin.runCatching {
        // An unchanged size returns true without touching layout params, so the layout listener
        // does not set itself off again.
        if (height == adaptedHeight && width == adaptedWidth) return true
        playerContainer.getLayoutParams().let { llp ->
            llp.height = height
            llp.width = width
            ViewUtils5.applyLayoutParams(playerContainer, llp)

        }
        // The cover gets the same size, so it lines up with the player.
        coverImage.getLayoutParams().also { lp ->
            lp.height = height
            lp.width = width
            ViewUtils5.applyCoverLayoutParams(coverImage, lp)
        }
        adaptedWidth = width
        adaptedHeight = height
        true
    }.getOrDefault(false)

    /**
     * Collection runs in this holder's scope for as long as that scope is active, and every
     * message, whatever its position, goes to HolderEventHandler.
     */
    init {
        launch {
            eventFlow.collect { message ->
                HolderEventHandler.handle(this@MultiContentVideoItemViewHolder, message)
            }
        }
    }

    companion object {
        const val TAG = "MultiContentVideoItemViewHolder"
    }
}
