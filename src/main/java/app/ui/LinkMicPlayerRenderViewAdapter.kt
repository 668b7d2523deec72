/*
 * Positions the current player's video view inside a FrameLayout parent at bounds given by the
 * caller, and undoes that on reset. The view comes from the player through ServiceLocator26 and is
 * held weakly, so findRenderView fetches it again once it is collected. updateSize stores the Rect
 * in size, zeroes updateCount, tags the view with key and may attach layoutListener. That listener
 * reads size, updateCount and key to re-apply the bounds after other layouts. reset clears the tag
 * and listener and restores saved or full-size params.
 */
package app.ui

import android.graphics.Rect
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.android.live.livepullstream.api.IPullStreamService
import com.bytedance.android.livesdk.livesetting.linkmic.LinkMicForceRenderViewLayout
import com.ss.android.ugc.tiktok.lite.R

import java.lang.ref.WeakReference

class LinkMicPlayerRenderViewAdapter(key: String) : PlayerRenderView {
    val key: String
    /**
     * Weak, so this adapter does not keep the player's view alive; a cleared reference leads to a
     * fresh fetch.
     */
    var renderViewRef: WeakReference<View>? = null
    @JvmField
    var size: Rect? = null
    @JvmField
    var resolution: Pair<Int, Int>? = null
    /**
     * Description of the first fetched view. A later view with a different description is only
     * logged.
     */
    var lastPlayerTag = ""
    /**
     * Counts corrections made by RenderViewLayoutListener since the last updateSize; the listener
     * stops once this reaches its configured limit.
     */
    var updateCount = 0
    val layoutListener = RenderViewLayoutListener(this)


    var lastParams: FrameLayout.LayoutParams? = null

    init {
        this.key = key
    }

    override fun init() {
        fetchRenderViewFromPlayer()
    }

    override fun updateSize(left: Int, top: Int, right: Int, bottom: Int) {
        size = Rect(left, top, right, bottom)
        // Zeroed so that new bounds get the full number of layout corrections.
        updateCount = 0
        findRenderView()?.let { renderView ->
            if (renderView.parent is FrameLayout) {
                Logger26.info(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("updateSize, view:")
                            .append(describeView(renderView))
                            .append(", l:").append(left)
                            .append(" t:").append(top)
                            .append(" r:").append(right)
                            .append(" b:").append(bottom)
                    )
                )
                // The key tag lets the listener tell whether this adapter still owns the view.
                markRenderView(renderView, true)
                // The listener is attached only when this setting is enabled. Without it, the
                // bounds are applied once and are not re-enforced.
                if (LinkMicForceRenderViewLayout.isEnable) {
                    renderView.addOnLayoutChangeListener(layoutListener)
                }
                // Example: (10, 20, 110, 220) gives a 100 by 200 view pinned top-left with margins
                // 10 and 20.
                val newParams = FrameLayout.LayoutParams(right - left, bottom - top, Gravity.LEFT or Gravity.TOP).apply {
                    leftMargin = left
                    topMargin = top
                }
                renderView.updateLayoutParams(newParams)
                lastParams = newParams
            } else {
                Logger26.warn(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("updateSize, parent isn't FrameLayout, ")
                            .append(describeView(renderView.parent as View?))
                    )
                )
            }
        } ?: Logger26.warn(
            "LinkMicPlayerRenderViewAdapter",
            "updateSize, renderView is null"
        )
    }

    override fun reset() {
        // Undoes updateSize and removes this adapter's listener. Because the key tag is removed,
        // any listener still attached detaches itself on its next call.
        findRenderView()?.let { renderView ->
            markRenderView(renderView, false)
            renderView.removeOnLayoutChangeListener(layoutListener)
            // Params saved on the view under tag R.id.y2r win; only without them does the view
            // fall back to filling a FrameLayout parent.
            val lastParams = renderView.getTag(R.id.y2r) as ViewGroup.LayoutParams?
            val lastClass = renderView.getTag(R.id.y2s) as String?
            lastParams?.let {
                Logger26.info(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("reset, view:")
                            .append(describeView(renderView))
                            .append(", use last layout params[")
                            .append(it.hashCode())
                            .append("], from:")
                            .append(lastClass)
                    )
                )
                renderView.updateLayoutParams(it)
            } ?: if (renderView.parent is FrameLayout) {
                Logger26.info(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("reset, view:")
                            .append(describeView(renderView))
                    )
                )
                renderView.updateLayoutParams(
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.MATCH_PARENT
                    )
                )
            } else {
                // Any other parent keeps its current params and only a warning is written.
                Logger26.warn(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("updateSize,  parent isn't FrameLayout, ")
                            .append(describeView(renderView.parent as View?))
                    )
                )
            }
        } ?: Logger26.warn("LinkMicPlayerRenderViewAdapter", "reset, renderView is null")
    }

    override fun setResolution(width: Int, height: Int) {
        resolution = width to height
    }

    override fun getResolution(): Pair<Int, Int>? {
        val player = ServiceLocator26.get(IPullStreamService::class.java)
            .playerController
            .player
        if (player == null) {
            Logger26.warn("LinkMicPlayerRenderViewAdapter", "getPlayerController, current player is null")
        } else {
            // The player packs both dimensions into one int: low 16 bits first, high bits second
            val value = player.videoResolution
            // A value of 0 is skipped, so the value from setResolution is returned, which may be
            // null. Example: 0x02D00500 splits into 1280 and 720.
            if (value != 0) {
                return (value and 0xFFFF) to (value shr 16)
            }
        }
        return resolution
    }

    override fun getSize(): Rect? {
        // Requested bounds win. Without them the view's current frame is used, or null when no
        // view can be found.
        return size ?: findRenderView()?.run {
            Rect(left, top, right, bottom)
        }
    }

    fun findRenderView(): View? {
        val view = renderViewRef?.get()
        return view ?: fetchRenderViewFromPlayer()
    }

    fun fetchRenderViewFromPlayer(): View? {
        val player = ServiceLocator26.get(IPullStreamService::class.java)
            .playerController
            .player
        // A missing player leaves renderViewRef as it was and returns null.
        if (player == null) {
            Logger26.warn("LinkMicPlayerRenderViewAdapter", "getPlayerController, current player is null")
            return null
        }
        val renderView = player.videoView
        // A null video view also leaves the cached reference untouched.
        if (renderView != null) {
            this.renderViewRef = WeakReference(renderView)
            val playerTag = describeObject(renderView)
            if (lastPlayerTag.isEmpty()) {
                lastPlayerTag = playerTag
            }
            if (playerTag != lastPlayerTag) {
                Logger26.debug(
                    "LinkMicPlayerRenderViewAdapter",
                    StringBuilderUtils.build(
                        StringBuilderUtils.newBuilder()
                            .append("getRenderViewFromPlayer, new player render view is not match, new:")
                            .append(playerTag)
                            .append(", old:")
                            .append(lastPlayerTag))
                )
            }
        }
        return renderView
    }



    fun markRenderView(view: View, mark: Boolean) {
        if (mark) {
            Logger26.info(
                "LinkMicPlayerRenderViewAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("add mark view[")
                        .append(describeView(view))
                        .append("], key=")
                        .append(key)
                )
            )
            // RenderViewLayoutListener compares this tag with key and removes itself on a
            // mismatch.
            view.setTag(R.id.y2v, key)
        } else {
            Logger26.info(
                "LinkMicPlayerRenderViewAdapter",
                StringBuilderUtils.build(
                    StringBuilderUtils.newBuilder()
                        .append("clear mark view[")
                        .append(describeView(view))
                        .append(']')
                )
            )
            view.setTag(R.id.y2v, null)
        }
    }
}
