/*
 * Applies one of thirteen post-layout adjustments to a single target, chosen by kind, from a
 * global-layout callback. These include capping an icon's size, setting icon margins from measured
 * text, reporting keyboard height, reporting a gift panel's start duration once, handling a
 * separator when text does not overflow, and posting work after layout. target is cast per kind,
 * so the creator must pass the type that branch expects. Kinds 4, 6, 9 and 12 detach themselves
 * from a ViewTreeObserver, pairing each removal with ListenerUtils.unregisterObserver. The other
 * kinds do not detach here and run on every layout pass.
 */
package app.ui

import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.TextView
import com.bytedance.android.livesdk.game.playtogether.fragment.GameLivePlayTogetherPickedFragment
import com.bytedance.bpea.transmit.hook.HandlerHook
import kotlin.jvm.internal.AwS553S0100000_26
import lambdas.PostedRunnableLambda

class GlobalLayoutDispatcher8(
    @JvmField var target: Any,
    @JvmField val kind: Int
) : ViewTreeObserver.OnGlobalLayoutListener {

    override fun onGlobalLayout() {
        when (kind) {
            0 -> onGlobalLayout0(this)
            1 -> onGlobalLayout1(this)
            2 -> onGlobalLayout2(this)
            3 -> onGlobalLayout3(this)
            4 -> onGlobalLayout4(this)
            5 -> onGlobalLayout5(this)
            6 -> {
                val cv = (target as GiftPanel).contentView
                if (cv != null) {
                    val vto = cv.getViewTreeObserver()
                    if (vto != null) {
                        // Detaches from the content view's observer first, so when a content view
                        // exists the report below is attempted once per registration.
                        vto.removeOnGlobalLayoutListener(this)
                        ListenerUtils.unregisterObserver(vto, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }

                val panel = target as GiftPanel
                if (!panel.isDestroyed) {
                    // Clearing isStartPending before reporting keeps it to one report per start; a
                    // destroyed panel reports nothing.
                    if (panel.isStartPending) {
                        panel.isStartPending = false

                        // Elapsed uptime in milliseconds since startTime: startTime 10000 and now
                        // 10350 give 350. lastTimestamp takes a second, separate clock reading.
                        val durationMs = android.os.SystemClock.uptimeMillis() - panel.startTime
                        GiftPerfStats.lastTimestamp = android.os.SystemClock.uptimeMillis()
                        GiftPerfStats.lastDuration = durationMs
                        DurationReporter.report(durationMs, panel.isSelecting)
                    }
                }
            }

            // Calls updateWelcomePack on every layout pass; this kind does not detach.
            7 -> (target as RefreshableController).updateWelcomePack()
            8 -> onGlobalLayout8(this)
            9 -> {
                val nameText = (target as MarginTextHolder).nameText
                if (nameText != null) {
                    val vto = nameText.getViewTreeObserver()
                    if (vto != null) {
                        // Detaches from nameText's observer before measuring, so the margin is
                        // computed once per registration when nameText exists.
                        vto.removeOnGlobalLayoutListener(this)
                        ListenerUtils.unregisterObserver(vto, this, ViewTreeObserver.OnGlobalLayoutListener::class.java)
                    }
                }

                val nameView: TextView? = (target as MarginTextHolder).nameText
                val layout = nameView?.getLayout()
                // Needs a laid-out first line; a null layout or zero lines leaves the icon's
                // margin and visibility untouched.
                if (layout != null && layout.getLineCount() > 0) {
                    var lp = (target as MarginTextHolder).profileIcon?.getLayoutParams() as? ViewGroup.MarginLayoutParams
                    if (lp != null) {
                        // 按首行文字的右边界计算图标的 end 边距
                        val marginEnd = if (ResourceUtils4.isRtl()) {
                            // In RTL the first line's width is used instead of its right edge, so
                            // the margin depends only on text length.
                            val textWidth = layout.getLineRight(0) - layout.getLineLeft(0)
                            ResourceUtils4.getScreenWidth() - textWidth.toInt() - ResourceUtils4.dpToPx(145.0f).toInt()
                        } else {
                            // LTR margin is the screen width minus the first line's right edge
                            // minus 145 dp: screen 1080, line right 400 and 145 dp at 435 px give
                            // 245.
                            ResourceUtils4.getScreenWidth() - layout.getLineRight(0).toInt() - ResourceUtils4.dpToPx(145.0f).toInt()
                        }
                        lp.setMarginEnd(marginEnd)
                    }
                    (target as MarginTextHolder).profileIcon?.let { ViewUtils2.applyMargins(it, lp) }
                    (target as MarginTextHolder).profileIcon?.let { ScreenUtils10.setViewVisibility(0, it) }
                }
            }

            10 -> {
                // 文字未溢出时隐藏分隔视图
                var split = ((target as BadgeHolder).countText?.let { tv ->
                    val measuredWidth = tv.getPaint().measureText(tv.getText().toString())
                    // Overflow is the text width with 5 percent slack, minus the view width plus
                    // trailingPadding, floored at 0 and then truncated to Int. Text 200, width 190
                    // and padding 10 give 10. Text 180 gives -11, clamped to 0, so the separator
                    // branch runs. A null countText also yields 0.
                    val overflow = measuredWidth * 1.05f - (tv.getWidth().toFloat() + tv.trailingPadding)
                    if (0.0f >= overflow) 0.0f else overflow
                }?.toInt() ?: 0)

                if (split <= 0) {
                    val sep = (target as BadgeHolder).countSeparator
                    if (sep != null) {
                        ViewUtils2.setVisibility(8, sep)
                    }
                }
            }

            11 -> {
                var split = ((target as BadgeHolder).countText?.let { tv ->
                    val measuredWidth = tv.getPaint().measureText(tv.getText().toString())
                    // Uses the kind-10 calculation on the same BadgeHolder fields; truncation
                    // means a fractional overflow such as 0.6 also counts as 0 and reaches the
                    // separator branch.
                    val overflow = measuredWidth * 1.05f - (tv.getWidth().toFloat() + tv.trailingPadding)
                    if (0.0f >= overflow) 0.0f else overflow
                }?.toInt() ?: 0)

                if (split <= 0) {
                    val sep = (target as BadgeHolder).countSeparator
                    if (sep != null) {
                        ViewUtils2.setVisibility(8, sep)
                    }
                }
            }

            12 -> onGlobalLayout12(this)
        }
    }

    private fun onGlobalLayout0(dispatcher: GlobalLayoutDispatcher8) {
        val iconView = dispatcher.target as IconView
        // Caps the icon at a 42 dp square only when it is taller; the comparison is strict, so an
        // icon already at the cap is left alone.
        if (iconView.height > ResourceUtils4.dpToPx(42.0f).toInt()) {
            iconView.getLayoutParams().height = ResourceUtils4.dpToPx(42.0f).toInt()
            iconView.getLayoutParams().width = ResourceUtils4.dpToPx(42.0f).toInt()
            iconView.requestLayout()
        }
    }

    private fun onGlobalLayout1(dispatcher: GlobalLayoutDispatcher8) {
        val holder = dispatcher.target as TextLabelHolder
        val textView = holder.labelText
        val textWidth = holder.labelText.getText().toString().let { textView.getPaint().measureText(it).toInt() }

        val textView2 = holder.labelText
        // The end margin is 3 dp plus the text width clamped to the view width: 250 px of text in
        // a 200 px view gives 200 px plus 3 dp.
        val adjustedWidth = if (textWidth > textView2.getWidth()) textView2.getWidth() else textWidth

        val iconView = holder.bubbleIcon
        val baseMargin = ResourceUtils4.dpToPx(3.0f).toInt()

        ViewImageUtils.setEndMargin(baseMargin + adjustedWidth, iconView)
        iconView.requestLayout()
    }

    private fun onGlobalLayout12(dispatcher: GlobalLayoutDispatcher8) {
        val fragment = dispatcher.target as GameLivePlayTogetherPickedFragment
        val contentView = fragment.contentView
        val viewTreeObserver = contentView?.getViewTreeObserver()
        if (viewTreeObserver != null) {
            // When the content view exists, detaches before posting, so the posted task is queued
            // once per registration.
            viewTreeObserver.removeOnGlobalLayoutListener(dispatcher)
            ListenerUtils.unregisterObserver(viewTreeObserver, dispatcher, ViewTreeObserver.OnGlobalLayoutListener::class.java)
        }

        val panelTarget = dispatcher.target as GameLivePlayTogetherPickedFragment
        FragmentCallbackRunner.post(AwS553S0100000_26(panelTarget, 927))
    }

    private fun onGlobalLayout2(dispatcher: GlobalLayoutDispatcher8) {
        val holder = dispatcher.target as TextLabelHolder
        val textView = holder.subLabelText
        // Same margin rule as kind 1, measured from subLabelText instead of labelText.
        val textWidth = holder.subLabelText.getText().toString().let { textView.getPaint().measureText(it).toInt() }

        val textView2 = holder.subLabelText
        val adjustedWidth = if (textWidth > textView2.getWidth()) textView2.getWidth() else textWidth

        val iconView = holder.bubbleIcon
        val baseMargin = ResourceUtils4.dpToPx(3.0f).toInt()

        ViewImageUtils.setEndMargin(baseMargin + adjustedWidth, iconView)
        iconView.requestLayout()
    }

    private fun onGlobalLayout3(dispatcher: GlobalLayoutDispatcher8) {
        val watcher = dispatcher.target as KeyboardWatcherState
        val rootView = watcher.view
        if (rootView != null) {
            // Fills visibleFrame with the window's visible area; the screen height below its
            // bottom is taken as keyboard height.
            rootView.getWindowVisibleDisplayFrame(watcher.visibleFrame)

            val context = rootView.getContext()
            val screenHeight = ScreenUtils10.getScreenHeight(context)
            // Screen 2400 with visible bottom 1500 gives 900 and reports (true, 900); bottom 2400
            // reports (false, 0); a bottom of 2450 gives -50 and reports (false, 50).
            val keyboardHeight = screenHeight - watcher.visibleFrame.bottom

            // Reports only on a change and with a known screen height; lastKeyboardHeight is
            // stored before the listener runs.
            if (screenHeight > 0 && keyboardHeight != watcher.lastKeyboardHeight) {
                watcher.lastKeyboardHeight = keyboardHeight

                // 高度差超过 200 视为键盘弹出
                if (keyboardHeight > 200) {
                    watcher.listener?.invoke(true, keyboardHeight)
                } else {
                    watcher.listener?.invoke(false, Math.abs(keyboardHeight))
                }
            }
        }
    }

    private fun onGlobalLayout4(dispatcher: GlobalLayoutDispatcher8) {
        val sizedPanel = dispatcher.target as SizedPanelView
        // Waits until both the panel and chipContainer have nonzero width, and only then sets
        // viewReady, detaches, and runs updateFlexWrap before relayoutChips.
        if (sizedPanel.getWidth() > 0 && sizedPanel.chipContainer.getWidth() > 0) {
            sizedPanel.viewReady = true

            val observer = sizedPanel.getViewTreeObserver()
            observer.removeOnGlobalLayoutListener(dispatcher)
            ListenerUtils.unregisterObserver(observer, dispatcher, ViewTreeObserver.OnGlobalLayoutListener::class.java)

            (dispatcher.target as SizedPanelView).updateFlexWrap()
            (dispatcher.target as SizedPanelView).relayoutChips()
        }
    }

    private fun onGlobalLayout5(dispatcher: GlobalLayoutDispatcher8) {
        val scrollHolder = dispatcher.target as PostedRunnableHolder
        // Posts on every layout pass because this kind never detaches, so each pass queues another
        // PostedRunnableLambda on scrollView.
        HandlerHook.viewPost(scrollHolder.scrollView, PostedRunnableLambda(scrollHolder, 123))
    }

    private fun onGlobalLayout8(dispatcher: GlobalLayoutDispatcher8) {
        val watcher = dispatcher.target as GlobalLayoutWatcher
        val rootView = watcher.view
        if (rootView != null) {
            rootView.getWindowVisibleDisplayFrame(watcher.visibleFrame)

            val context = rootView.getContext()
            val screenHeight = ScreenUtils10.getScreenHeight(context)
            // Same keyboard rule as kind 3 applied to GlobalLayoutWatcher: a height of 900 reports
            // (true, 900) and 150 reports (false, 150).
            val keyboardHeight = screenHeight - watcher.visibleFrame.bottom

            if (screenHeight > 0 && keyboardHeight != watcher.lastKeyboardHeight) {
                watcher.lastKeyboardHeight = keyboardHeight

                if (keyboardHeight > 200) {
                    watcher.listener?.invoke(true, keyboardHeight)
                } else {
                    watcher.listener?.invoke(false, Math.abs(keyboardHeight))
                }
            }
        }
    }
}
