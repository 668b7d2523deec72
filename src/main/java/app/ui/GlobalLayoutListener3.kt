/*
 * Runs a one-time sizing or display step once a view has been laid out, with the integer variant
 * choosing the step and the type of target. Variants 0 to 2 unregister themselves at the start, so
 * their work runs after the first layout only. Variant 3 unregisters only after the icon has a
 * nonzero size, so it tries again on later layouts until then. Variant 4 never unregisters, so it
 * runs on every global layout.
 */
package app.ui

import android.graphics.Rect
import android.view.ViewTreeObserver
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.music.assem.list.cell.v2.MusicCellSpotlightSlotAssem
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS14S0001000_2
import runnable.SingleArgRunnable

class GlobalLayoutListener3(
    var target: Any?,
    val variant: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (variant) {
            0 -> with(target as TuxTextView) {
                // Unregistering before setTuxFont means the relayout caused by the font change
                // does not bring the listener back into this branch.
                ViewTreeObserverCompat.removeGlobalLayoutListener(viewTreeObserver, this@GlobalLayoutListener3)
                // 行数为2行时字体设置成82
                if (lineCount == 2) {
                    setTuxFont(82)
                }
            }
            1 -> {
                (target as MusicCellSpotlightSlotAssem).listView?.viewTreeObserver?.let {
                    it.removeOnGlobalLayoutListener(this)
                    ObserverListenerHook.onRemoved(it, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
                with(target as MusicCellSpotlightSlotAssem) {
                    // This returns after the listener has already been removed, so unbound data
                    // means no cell width is ever set by this listener.
                    if (!hasBindData) return
                    val rv = getRecyclerView()
                    if (rv != null) {
                        // Space of 28dp and 12dp is taken off the list width. For example, a
                        // 1080px list at density 3 gives 1080 - 84 - 36 = 960.
                        val layoutAvailableWidth = rv.width - PxUtils.roundPx(DpUtils.dpToPx(28)) - PxUtils.roundPx(DpUtils.dpToPx(12))
                        // Integer division by three drops the remainder, so 960 gives 320. A list
                        // narrower than the margins gives 0 instead of a negative width.
                        val cellWidth = (layoutAvailableWidth.coerceAtLeast(0) / 3)
                        listVM.setState(AwS14S0001000_2(cellWidth, 12))
                    }
                }
            }
            2 -> with(target as PlayerVideoLayout) {
                videoContainer?.viewTreeObserver?.let {
                    it.removeOnGlobalLayoutListener(this@GlobalLayoutListener3)
                    ObserverListenerHook.onRemoved(it, this@GlobalLayoutListener3, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                }
                // adjust video size based on the aspect ratio.
                val width = videoContainer?.width ?: return
                // If the container is missing, nothing is resized.
                val height = videoContainer?.height ?: return
                val playerSize = VideoSize(playerChannel.channelView.width, playerChannel.channelView.height)
                val sz = VideoSize(width, height)

                // The texture and the cover are fitted to the same pair of sizes, so they stay
                // aligned.
                AspectFitHelper.fitToAspectRatio(videoTexture, playerSize, sz)
                AspectFitHelper.fitToAspectRatio(cover, playerSize, sz)
                videoTexture?.let {
                    // The follow-up goes on the texture's message queue, so it runs after the
                    // current layout pass.
                    HandlerHook.viewPost(it, SingleArgRunnable(this, 106))
                }
            }
            3 -> with(target as AnimatedIconViewHolder) {
                // At zero size the listener stays registered, so the tooltip waits for a later
                // layout in which the icon has real dimensions.
                if (iconView.width > 0 && iconView.height > 0) {
                    ViewTreeObserverCompat.removeGlobalLayoutListener(iconView.viewTreeObserver, this@GlobalLayoutListener3)

                    TooltipBuilder(itemView.context).apply {
                        params.apply {
                            anchor = iconView
                            position = PopupPosition.BOTTOM
                            // The tooltip stays for 3000 ms, and touches do not dismiss it.
                            durationMs = 3000L
                            dismissOnTouch = false
                        }
                        text(R.string.ttk)
                    }.build().show()
                }
            }
            4 -> with(target as BaseTuxTextView) {
                // 获取 TextView 的可见区域
                val visibleRect = Rect()
                getLocalVisibleRect(visibleRect)
                // 检查 TextView 是否可见
                val isTextViewVisible =
                    visibleRect.top >= 0 && visibleRect.bottom <= height
                // The view counts as visible only when its visible rectangle lies vertically
                // within its own height.
                if (isTextViewVisible) {
                    val scrollY = visibleRect.bottom
                    // layout is null before the text has been laid out, and in that case this
                    // block is skipped.
                    layout?.run {
                        // 获取文本的可见部分
                        val startLine =
                            getLineForVertical(scrollY)
                        val endLine = getLineEnd(startLine)
                    }
                }
            }
        }
    }
}
