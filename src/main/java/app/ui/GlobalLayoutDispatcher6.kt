/*
 * Handles global layout passes for several owners, and `kind` decides how `owner` is cast and what
 * is done. Each branch reads sizes that exist only after layout. Depending on the branch, it
 * pushes them into a data channel, into layout params or into an entry animation, or hides the
 * view. Most branches detach the listener once they have done their work, so that work runs a
 * single time. Branch 3 never detaches and repeats on every pass. Because `owner` is untyped,
 * pairing it with the wrong kind makes the cast throw.
 */
package app.ui

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.bytedance.android.live.broadcast.shortcutpanel.BaseSubShortCutPanelWidget
import com.bytedance.android.livesdk.broadcast.LiveCenterCueEvent
import com.bytedance.android.livesdk.broadcast.preview.widget.livevoice.PreviewLiveVoiceMicListWidget
import com.bytedance.android.livesdk.dataChannel.ShortCutPanelShowChannel
import com.bytedance.android.livesdk.livesetting.linkmic.LinkmicVoiceChatLayoutSetting
import com.bytedance.android.livesdk.revenue.level.impl.fansclub.ui.newdialog.AbsNewFansClubJoinDialog
import com.bytedance.ies.sdk.datachannel.DataChannel
import com.ss.android.ugc.tiktok.lite.R

/** Global layout listener shared by several owners; [kind] selects the handling for [owner]. */
class GlobalLayoutDispatcher6(val owner: Any?, val kind: Int) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        when (kind) {
            0 -> {
                val view = (owner as BaseSubShortCutPanelWidget).view ?: return
                val height = view.height
                // A height of 0 means layout has not produced a size yet. Returning keeps the
                // listener attached, so the next pass tries again.
                if (height <= 0) {
                    return
                }

                val dataChannel = owner.dataChannel
                dataChannel?.put(ShortCutPanelShowChannel::class.java, Integer.valueOf(height))
                val view2 = owner.view
                if (view2 != null) {
                    view2.viewTreeObserver?.let { viewTreeObserver ->
                        val listener = owner.heightListener
                        viewTreeObserver.removeOnGlobalLayoutListener(listener)
                        ListenerUtils.removeOnGlobalLayoutListener(
                            viewTreeObserver,
                            listener,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
                }
            }

            1 -> {
                owner as ScalableTextView2
                // The listener is detached first, so the line count is checked once. More than
                // three lines hides the view.
                ViewUtils.removeOnGlobalLayoutListener(owner.getViewTreeObserver(), this)
                if (owner.getLineCount() > 3) {
                    AnnounceOptMessageWidget2.setGone(owner)
                }
            }

            2 -> {
                Logger.log("PreviewLiveVoiceMicListWidget", "onGlobalLayout")
                val widget = owner as PreviewLiveVoiceMicListWidget
                // `minValue` stays 0 when the parent or the measuring view is missing. That yields
                // a (0, 0) size below.
                var minValue = 0
                val parentView = widget.view?.parent as View?
                if (parentView != null) {
                    val view4 = widget.view
                    val view5 = view4?.parent as View?
                    if (view5 != null) {
                        val view6 = view5.findViewById<View>(R.id.view_for_layout_measure)
                        if (view6 != null) {
                            // Example: a measuring view 300 wide and 480 tall gives
                            // `originalWidth` 400 and `maxValue` 400. With a parent 360 wide,
                            // `minValue` becomes 360.
                            val originalWidth = (view6.height / 1.2f).toInt()
                            val maxValue = maxOf(view6.width, originalWidth)
                            minValue = minOf(maxValue, parentView.width)
                            Logger.log(
                                "voice_chat",
                                StringBuilderPool.release(
                                    StringBuilderPool.obtain().append("PreviewLiveVoiceMicListWidget")
                                        .append("_getOriginalWidth originalWidth:").append(originalWidth).append(" minValue:").append(minValue)
                                        .append(" maxValue:").append(maxValue)
                                )
                            )
                            // The listener is detached only once a positive width is found and
                            // `optPreviewWidget` is on. Otherwise it keeps measuring on later
                            // passes.
                            if (minValue > 0 && LinkmicVoiceChatLayoutSetting.INSTANCE.value.optPreviewWidget) {
                                val view7 = widget.view
                                view7?.viewTreeObserver?.let { viewTreeObserver ->
                                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                                    ListenerUtils.removeOnGlobalLayoutListener(
                                        viewTreeObserver,
                                        this,
                                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                                    )
                                }
                            }
                        }
                    }
                }

                // The height is the width divided by 1.2, truncated. Example: 360 gives (360,
                // 300).
                val pair = Pair(minValue, (minValue / 1.2f).toInt())
                // An unchanged size skips `refreshLayout`, so repeated layout passes do not
                // trigger another refresh.
                if (pair == widget.lastSize) {
                    return
                }
                widget.lastSize = pair

                widget.refreshLayout(widget.layoutArgs)

            }

            3 -> {
                owner as AbsNewFansClubJoinDialog
                val statusWidth = owner.statusView?.width ?: 0
                val titleWidth = owner.nameView?.width ?: 0
                // Null views count as width 0. If the two widths together exceed
                // `owner.maxHeight`, the name is shrunk by the overflow. Example: status 100 and
                // name 250 with a limit of 300 gives a name width of 200.
                var nameWidth: Int = titleWidth
                // Shrink the name so both views fit into the limit
                if (statusWidth + titleWidth > owner.maxHeight) {
                    nameWidth -= (statusWidth + titleWidth) - owner.maxHeight
                }
                owner.nameView?.let { name ->
                    val layoutParams: ViewGroup.LayoutParams? = name.layoutParams?.apply { width = nameWidth }
                    ViewUtils.setLayoutParams(name, layoutParams)
                }
            }

            4 -> {
                // Branches 4 and 5 differ only in the owner type. Each detaches first, then posts
                // a cue width once.
                owner as LiveCenterPreviewCard
                owner.rootView?.viewTreeObserver?.let { viewTreeObserver ->
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    ListenerUtils.removeOnGlobalLayoutListener(
                        viewTreeObserver,
                        this,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }

                // The cue width is the card's measured width plus `dp2px(4)` truncated, added only
                // when the width is positive. A missing root view gives 0. Example: a 200 px card
                // with `dp2px(4)` = 12 posts 212.
                val cueWidth = owner.rootView?.let {
                    val cardWidth = it.measuredWidth.toFloat()
                    cardWidth + if (cardWidth > 0.0f) {
                        HSImageView.dp2px(4.0f).toInt().toFloat()
                    } else {
                        0.0f
                    }
                } ?: 0.0f
                val channel: DataChannel? = owner.getChannel()
                if (channel != null) {
                    channel.post(LiveCenterCueEvent::class.java, cueWidth)
                }
            }

            5 -> {
                owner as AnchorCueState
                owner.rootView?.viewTreeObserver?.let { viewTreeObserver ->
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    ListenerUtils.removeOnGlobalLayoutListener(
                        viewTreeObserver,
                        this,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }

                val cueWidth = owner.rootView?.let {
                    val cardWidth = it.measuredWidth.toFloat()
                    cardWidth + if (cardWidth > 0.0f) {
                        HSImageView.dp2px(4.0f).toInt().toFloat()
                    } else {
                        0.0f
                    }
                } ?: 0.0f
                val channel: DataChannel? = owner.getChannel()
                if (channel != null) {
                    channel.post(LiveCenterCueEvent::class.java, cueWidth)
                }
            }

            6 -> {
                // The listener detaches on the first pass, whatever the measured width turns out
                // to be.
                owner as DiamondsBannerCard
                owner.containerView?.viewTreeObserver?.let { viewTreeObserver ->
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                    ListenerUtils.removeOnGlobalLayoutListener(
                        viewTreeObserver,
                        this,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }

                if (owner.containerView?.let { containerView ->
                    val cardWidth = containerView.measuredWidth.toFloat()
                    cardWidth > 0.0f
                } == true) {
                    HSImageView.dp2px(4.0f)
                }
            }

            7 -> {
                // The listener is detached before animating, so the entry animation plays once.
                // The view starts `owner.height - dp2px(12)` below its place, fades from 0 to 1,
                // and decelerates over 300 ms.
                ViewUtils.removeOnGlobalLayoutListener((owner as View).viewTreeObserver, this)
                // Fade in while sliding up from below
                val animationSet = AnimationSet(true)
                animationSet.addAnimation(AlphaAnimation(0.0f, 1.0f))
                animationSet.addAnimation(TranslateAnimation(0.0f, 0.0f, owner.height - HSImageView.dp2px(12.0f), 0.0f))
                animationSet.duration = 300L
                animationSet.interpolator = DecelerateInterpolator()
                owner.startAnimation(animationSet)
            }
        }
    }
}
