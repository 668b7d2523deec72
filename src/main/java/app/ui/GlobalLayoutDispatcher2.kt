/*
 * Runs one of twenty layout reactions each time the view tree finishes a layout pass, chosen by
 * caseIndex, with host cast to the type that case expects. Some cases (0, 1, 10, 11, 12, 15, 16)
 * unregister the listener first and so act once. Others (2, 5, 9, 14, 17, 19) unregister only once
 * their work is done, or only from a given observer. The rest (3, 4, 6, 7, 8, 13, 18) stay
 * registered and react on every pass, and 7, 8 and 18 keep the previous frame's measurement on the
 * host so they can compare against it. The caller must pair each index with a host of the matching
 * type, or the cast throws ClassCastException.
 */
package app.ui

import android.graphics.LinearGradient
import android.graphics.Rect
import android.graphics.Shader
import android.view.TouchDelegate
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import android.widget.TextView
import com.bytedance.mt.protector.impl.color.ColorProtector
import com.bytedance.pipo.ttpay.recharge.RechargeAssem
import com.bytedance.tux.input.TuxTextView
import com.ss.android.ugc.aweme.shortvideo.ScreenUtils
import com.ss.android.ugc.aweme.shortvideo.vechoosecover.VEChooseVideoCoverFragment
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.AwS532S0100000_5

/**
 * host is mutable and untyped, so one listener class can serve many unrelated views; caseIndex
 * fixes the branch for the lifetime of the instance.
 */
class GlobalLayoutDispatcher2(
    var host: Any,
    val caseIndex: Int,
) : ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Invoked by ViewTreeObserver after layout; every branch reads sizes here because they are
     * only valid once layout has run.
     */
    override fun onGlobalLayout() {
        // An index outside 0..19 matches no branch, so the callback does nothing and the listener
        // stays registered.
        when (caseIndex) {
            0 -> {
                val tv = host as TuxTextView
                // Removing before the work means the touch delegate is computed from the first
                // laid-out hit rect only and is not refreshed on later layouts.
                ViewUtils5.removeOnGlobalLayoutListener(tv.viewTreeObserver, this)
                (tv.parent as View).touchDelegate = TouchDelegate(
                    Rect().apply {
                        // getHitRect gives the bounds in the parent's coordinates, which is the
                        // space TouchDelegate expects on the parent.
                        tv.getHitRect(this)
                        // Each side grows by 10dp, so a 100x40 px hit rect at density 3 becomes
                        // 160x100 px, with 30 px added on every side.
                        val extra = PixelUtils.dp2px(10).toInt()
                        top -= extra
                        bottom += extra
                        left -= extra
                        right += extra
                    },
                    tv
                )
            }
            1 -> {
                val textView = host as TuxTextView
                ViewUtils5.removeOnGlobalLayoutListener(textView.viewTreeObserver, this)
                // The listener is already gone, so if there is no layout yet the gradient is never
                // applied; there is no retry.
                val layout = textView.layout ?: return
                // Guards against zero lines, where the 0..-1 range would be empty and minOf would
                // throw.
                if (layout.lineCount - 1 < 0) return
                // The leftmost start across all lines, so the gradient spans the widest line even
                // when lines are centred or uneven.
                val startX = (0 .. layout.lineCount - 1).minOf { line -> 
                    layout.getLineLeft(line) 
                }
                // Paired with startX, for example lines spanning 12..300 and 40..260 give a
                // gradient from x=12 to x=300.
                val endX = (0 .. layout.lineCount - 1).maxOf { line -> 
                    layout.getLineRight(line) 
                }
                // Three colour stops, spread at 0, 0.5 and 1 by positions; the two arrays must
                // have the same length.
                val colors = intArrayOf(
                    ColorProtector.parseColor("#CF6DFF"),
                    ColorProtector.parseColor("#FF8157"),
                    ColorProtector.parseColor("#FFB536")
                )
                val positions = floatArrayOf(0f, 0.5f, 1f)
                // Both y values are 0, so the gradient is purely horizontal and every line gets
                // the same colours at the same x.
                val shader = LinearGradient(
                    startX,
                    0f,
                    endX,
                    0f,
                    colors,
                    positions,
                    Shader.TileMode.CLAMP
                )
                // Setting the shader on the paint overrides the text colour for drawing, and
                // invalidate is needed because a shader change alone does not trigger a redraw.
                textView.paint.shader = shader
                textView.invalidate()
            }
            2 -> {
                val timeCutSB = host as FilterBeautySeekBar
                // Swaps only when the view is laid out right-to-left and the bar is mirrored;
                // otherwise the paddings are left as they are.
                if (RtlUtils.isRtl(timeCutSB) && timeCutSB.mirrored) {
                    val swap = timeCutSB.startPadding
                    timeCutSB.startPadding = timeCutSB.endPadding
                    timeCutSB.endPadding = swap
                    // setPadding takes left/top/right/bottom, so after the swap the former end
                    // padding lands on the left side.
                    timeCutSB.setPadding(
                        timeCutSB.startPadding.toInt(),
                        timeCutSB.topPadding.toInt(),
                        timeCutSB.endPadding.toInt(),
                        timeCutSB.bottomPadding.toInt()
                    )
                }
                // Removed only after the swap so the padding flip happens exactly once; a second
                // pass would swap it back.
                ViewUtils5.removeOnGlobalLayoutListener(timeCutSB.viewTreeObserver, this)
            }
            // Stays registered and resizes on every layout, so the sticker view tracks the
            // keyboard opening and closing.
            3 -> {
                val emojiSliderStickerView = host as EmojiSliderStickerView
                val visibleRegion = Rect()
                emojiSliderStickerView.rootView.getWindowVisibleDisplayFrame(visibleRegion)
                val rootViewHeight = emojiSliderStickerView.rootView.rootView.height
                // The space below the visible frame: large when the keyboard covers the bottom,
                // near the navigation bar height otherwise.
                val heightDiff = rootViewHeight - visibleRegion.bottom
                val navigationBarHeight =
                    ScreenUtils.getNavigationBarHeight(emojiSliderStickerView.context)
                // The 15% rule treats a big gap as a keyboard. With a root height of 2000 px and a
                // visible bottom of 1200, the diff of 800 exceeds 300 and the height becomes 1200.
                if (heightDiff > rootViewHeight * 0.15) {
                    with(emojiSliderStickerView) {
                        val params = layoutParams
                        params.height = visibleRegion.bottom
                        // The hook runs just before the params are reassigned; reassigning
                        // layoutParams is what makes the view request a new layout with the
                        // changed height.
                        LayoutHooks.onSetLayoutParams(this)
                        layoutParams = params
                    }
                } else {
                    with(emojiSliderStickerView) {
                        val params = layoutParams
                        // No keyboard, so the view fills the root height minus the navigation bar,
                        // for example 2000 - 130 = 1870 px.
                        params.height = rootViewHeight - navigationBarHeight
                        LayoutHooks.onSetLayoutParams(this)
                        layoutParams = params
                    }
                }
            }
            // Recomputed on every layout: the top margin sits 5dp above the status bar bottom, and
            // the height is the visible frame height minus 279dp, so it shrinks when the keyboard
            // opens.
            4 -> {
                val linkStickerEditView = host as LinkStickerEditView
                val visibleRegion = Rect()
                linkStickerEditView.rootView.getWindowVisibleDisplayFrame(visibleRegion)
                val statusBarHeight =
                    ScreenUtils.getStatusBarHeight(linkStickerEditView.context)
                // Cast to FrameLayout params because topMargin is needed; the host must sit inside
                // a FrameLayout.
                val params = linkStickerEditView.layoutParams as FrameLayout.LayoutParams
                params.topMargin =
                    statusBarHeight - DipUtils.dipToPx(5.0f, linkStickerEditView.context).toInt()
                params.height =
                    visibleRegion.height() - DipUtils.dipToPx(279.0f, linkStickerEditView.context).toInt()
                LayoutHooks.onSetLayoutParams(linkStickerEditView)
                linkStickerEditView.layoutParams = params
            }
            5 -> {
                // Returning while the anchor is unmeasured keeps the listener registered, so the
                // next layout pass retries.
                if ((host as TextToImageEditScene2).anchorView?.measuredWidth ?: 0 <= 0 ||
                    (host as TextToImageEditScene2).anchorView?.measuredHeight ?: 0 <= 0) return
                (host as TextToImageEditScene2).anchorView?.getGlobalVisibleRect((host as TextToImageEditScene2)
                    .windowRect)
                (host as TextToImageEditScene2).mView?.viewTreeObserver?.let { observer ->
                    observer.removeOnGlobalLayoutListener(this)
                    // Reports the removal to ListenerRegistry alongside the observer call, so its
                    // record stays matched with what is actually registered.
                    ListenerRegistry.onListenerRemoved(
                        observer,
                        this,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
            // Pads the bottom of the view by the height hidden below the visible frame, plus 28dp,
            // whenever something covers the window bottom.
            6 -> {
                val view = host as View
                val visibleRegion = Rect()
                view.getWindowVisibleDisplayFrame(visibleRegion)
                val screenSpec = view.context.resources.displayMetrics
                val usableHeight = screenSpec.heightPixels
                val visibleBottom = visibleRegion.bottom
                // Takes the larger of the screen height and the visible bottom, so bottomMargin is
                // never negative.
                val adjustedHeight = if (usableHeight < visibleBottom) visibleBottom else usableHeight
                val bottomMargin = adjustedHeight - visibleBottom
                // Example: heightPixels 2000 and visible bottom 1400 give a margin of 600 px, and
                // at density 3 the padding becomes 600 + 84 = 684 px.
                if (bottomMargin != 0) {
                    val offset = (bottomMargin + RoundUtils.roundToInt(DpUtils.toPx(28)))
                    // Skips setPadding when the value is unchanged, since each call requests
                    // another layout and would retrigger this listener.
                    if (view.paddingBottom != offset) {
                        view.setPadding(0, 0, 0, offset)
                    }
                } else {
                    // Same guard for the reset path: clearing an already zero padding would only
                    // cause an extra layout.
                    if (view.paddingBottom == 0) return
                    view.setPadding(0, 0, 0, 0)
                }
            }
            // Tracks the bottom of the popup's visible frame across layouts to report keyboard
            // changes to callback.
            7 -> {
                val displayMetrics = Rect().let { rect ->
                    (host as PopupKeyboardTracker).popupWindow.contentView.getWindowVisibleDisplayFrame(rect)
                    rect
                }
                val lastHeight = (host as PopupKeyboardTracker).lastBottom
                val currentHeight = displayMetrics.bottom
                // The first pass only records a baseline; with no previous value there is nothing
                // to compare.
                if (lastHeight == 0) {
                    (host as PopupKeyboardTracker).lastBottom = currentHeight
                    return
                }
                // No change means no event, and lastBottom stays as it is.
                if (lastHeight == currentHeight) return
                // A positive diff means the bottom moved up. From 2000 to 1300 gives 700, and if
                // threshold is 200 that reports onKeyboardHeightChanged(700).
                val diff = lastHeight - currentHeight
                (host as PopupKeyboardTracker).callback?.let { listener ->
                    when {
                        diff > (host as PopupKeyboardTracker).threshold -> listener.onKeyboardHeightChanged(diff)
                        // Reached when the bottom rose by threshold or less; this case reports
                        // hidden.
                        lastHeight > currentHeight -> listener.onKeyboardHidden()
                        else -> if (currentHeight - lastHeight > (host as PopupKeyboardTracker).threshold) {
                            listener.onKeyboardShown()
                        } else {
                            listener.onKeyboardHidden()
                        }
                    }
                }
                (host as PopupKeyboardTracker).lastBottom = currentHeight
            }
            // Keeps the address form's bottom padding equal to the part of the root view covered
            // by the window's visible frame, and switches the container margin between 10dp and
            // 34dp.
            8 -> {
                val rootView = (host as AddressInputHolder).rootView ?: return
                val statusBarHeight =
                    DisplayUtils4.getStatusBarHeight((host as AddressInputHolder).context)
                val users = Rect()
                // The visible display frame shrinks when the keyboard opens, while the global
                // visible rect is the view's own on-screen area.
                rootView.getWindowVisibleDisplayFrame(users)
                val visibleRegion = Rect()
                rootView.getGlobalVisibleRect(visibleRegion)
                // hasKeyboard is true only when the frame bottom is above the view's visible bottom.
                val heightDiff = visibleRegion.bottom - users.bottom
                val hasKeyboard = heightDiff > 0
                // Refreshes the cached insets on every pass, before the comparison below.
                ScreenUtils9.refreshInsets((host as AddressInputHolder).context)
                val parent = rootView.parent
                if (parent is ViewGroup) {
                    (parent as? View)?.height ?: 0
                }
                // lastInset makes the padding and margin work run only when the covered height
                // changes, not on every layout.
                if (heightDiff != (host as AddressInputHolder).lastInset) {
                    if (hasKeyboard) {
                        if (users.bottom != visibleRegion.bottom) {
                            // Pads by exactly the covered height. For example, a visible bottom of
                            // 2100 and a frame bottom of 1300 give 800 px of padding.
                            rootView.setPadding(
                                rootView.paddingLeft, 
                                rootView.paddingTop, 
                                rootView.paddingRight, 
                                heightDiff
                            )
                        }
                        // With the keyboard up, the container gets the smaller 10dp margin.
                        ViewHelper2.setBottomMargin(
                            RoundUtils.roundToInt(DpUtils.toPx(10)),
                            (host as AddressInputHolder).containerLayout
                        )
                    } else {
                        // With no overlap, the padding returns to 0 and the margin goes back to
                        // 34dp.
                        rootView.setPadding(
                            rootView.paddingLeft, 
                            rootView.paddingTop, 
                            rootView.paddingRight, 
                            0
                        )
                        ViewHelper2.setBottomMargin(
                            RoundUtils.roundToInt(DpUtils.toPx(34)),
                            (host as AddressInputHolder).containerLayout
                        )
                    }
                    // A single requestLayout after both changes applies them in one pass.
                    rootView.requestLayout()
                }
                (host as AddressInputHolder).lastInset = heightDiff
            }
            9 -> {
                // Waits until the title has been measured; until then the listener stays
                // registered and retries.
                if ((host as VEChooseVideoCoverFragment).titleView.measuredWidth > 0) {
                    // Compares the text's drawn width with the space inside the horizontal padding
                    // to decide whether the title fits on one line.
                    if ((host as VEChooseVideoCoverFragment).titleView.paint.measureText(
                            (host as VEChooseVideoCoverFragment).titleView.text.toString()) <=
                            (host as VEChooseVideoCoverFragment).titleView.width -
                            (host as VEChooseVideoCoverFragment).titleView.paddingStart -
                            (host as VEChooseVideoCoverFragment).titleView.paddingEnd) {
                        ViewUtils5.setVisibility((host as VEChooseVideoCoverFragment).titleView, View.VISIBLE)
                    } else {
                        // The title is hidden when it would not fit, and the cover view is then
                        // re-anchored inside bottomBar.
                        ViewUtils5.setVisibility((host as VEChooseVideoCoverFragment).titleView, View.GONE)
                        val bottomBar = (host as VEChooseVideoCoverFragment).bottomBar
                        val coverView = (host as VEChooseVideoCoverFragment).coverView
                        // The constraint set clones bottomBar's current constraints, so only
                        // coverView's anchors change when it is applied back.
                        val constraintSet = ConstraintSetBuilder()
                        constraintSet.clone(bottomBar)
                        constraintSet.clear(coverView.id, 3)
                        // Each connect uses 0 as the target id with matching side constants, tying
                        // coverView's sides to that target.
                        constraintSet.connect(coverView.id, 6, 0, 6, 0)
                        constraintSet.connect(coverView.id, 7, 0, 7, 0)
                        constraintSet.connect(coverView.id, 3, 0, 3, 0)
                        constraintSet.connect(coverView.id, 4, 0, 4, 0)
                        constraintSet.applyTo(bottomBar)
                    }
                    // Removed only after a measured pass, so the fit check runs exactly once with
                    // real sizes.
                    ViewUtils5.removeOnGlobalLayoutListener(
                        (host as VEChooseVideoCoverFragment).titleView.viewTreeObserver,
                        this
                    )
                }
            }
            10 -> {
                val button = host as TuxButton
                // Removing from a dead observer would throw, so removal is skipped when the
                // observer is no longer alive.
                if (button.viewTreeObserver.isAlive) {
                    ViewUtils5.removeOnGlobalLayoutListener(button.viewTreeObserver, this)
                }
                val textLayout = button.layout ?: return
                // Checks only the last line: ellipsised characters there mean the label was
                // truncated.
                if (textLayout.lineCount > 0 &&
                    textLayout.getEllipsisCount(textLayout.lineCount - 1) > 0) {
                    // Dropping the start icon frees horizontal space, and auto-sizing then shrinks
                    // the text to fit.
                    button.setButtonStartIcon(null)
                    button.setAutoSizing(true)
                }
            }
            11 -> {
                val vm = host as RechargeAssem
                // Removed before adding the watcher so the watcher is attached only once, even if
                // layout repeats.
                ViewUtils5.removeOnGlobalLayoutListener(vm.getInputView().viewTreeObserver, this)
                // The watcher is given 54dp and 10dp sizes, computed after layout when the input
                // view exists.
                vm.getInputView().addTextChangedListener(
                    AutoSizeTextWatcher(
                        vm.getInputView(),
                        RoundUtils.roundToInt(DpUtils.toPx(54)),
                        RoundUtils.roundToInt(DpUtils.toPx(10)),
                        AwS532S0100000_5(vm, 827)
                    )
                )
                val initText = TextReader.getEditTextText(
                    vm.getInputView(),
                    CallToken("dzBzEgAjS8/YVFkiQFyUb/aLhwMOXCw4YwRSzxfnVPcxJq4oRY++7r1hGsUe5D4=", null)
                ).toString()
                // Setting "0" and then the original text again passes the existing text through
                // the newly added watcher; an empty field is left untouched.
                if (StringChecks.isNotEmpty(initText)) {
                    vm.getInputView().setText("0")
                    vm.getInputView().setText(initText)
                }
            }
            12 -> {
                val view = host as FrameLayout
                ViewUtils5.removeOnGlobalLayoutListener(view.viewTreeObserver, this)
                view.layoutParams.apply {
                    // Height is the larger of 388dp and half the screen. With a 2400 px screen at
                    // density 3, 388dp is 1164 and half is 1200, so 1200 wins.
                    height = maxOf(DpUtils.toPx(388), ScreenSize.getScreenHeight() * 0.5f).toInt()
                    ViewUtils5.setLayoutParamsSafely(host as FrameLayout, this)
                }
            }
            // Stays registered, but only rebuilds the collapsed text when the width differs from
            // the width last used for the layout, so passes with no change are cheap.
            13 -> {
                val textView = host as ExpandableTextView3
                if (textView.availableWidth != textView.width) {
                    textView.updateCollapsedText(textView.width)
                }
            }
            14 -> {
                val view = host as View
                // Does nothing when the name view or its layout is missing, but the listener
                // removal below still runs.
                view.findViewById<TextView>(R.id.us_order_submit_shop_name)?.layout?.let { layout ->
                    if (layout.getEllipsisCount(layout.lineCount - 1) == 0 &&
                        view.findViewById<View>(R.id.us_order_submit_shop_official_logo).visibility == View.VISIBLE) {
                        // Adds 8dp of right padding only when the name is not ellipsised and the
                        // official logo is visible; otherwise the padding is 0.
                        PaddingHelper.setPaddingRight(
                            RoundUtils.roundToInt(DpUtils.toPx(8)),
                            view.findViewById<View>(R.id.us_order_submit_shop_name)
                        )
                    } else
                        PaddingHelper.setPaddingRight(
                            RoundUtils.roundToInt(DpUtils.toPx(0)),
                            view.findViewById<View>(R.id.us_order_submit_shop_name)
                        )
                }
                // Removes the listener from the shop name view's observer and reports it to
                // ListenerRegistry, as in case 5.
                view.findViewById<View>(R.id.us_order_submit_shop_name)
                    ?.viewTreeObserver?.let { observer ->
                        observer.removeOnGlobalLayoutListener(this)
                        ListenerRegistry.onListenerRemoved(
                            observer,
                            this,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
            }
            15 -> {
                val view = host as LoadingIconButton
                ViewUtils5.removeOnGlobalLayoutListener(view.viewTreeObserver, this)
                (view.parent as View).touchDelegate = TouchDelegate(
                    Rect().apply {
                        view.getHitRect(this)
                        val extra = RoundUtils.roundToInt(DpUtils.toPx(10))
                        top -= extra
                        bottom += extra
                        left -= extra
                        right += extra
                    },
                    view
                )
            }
            16 -> {
                val textView = host as TuxTextView
                ViewUtils5.removeOnGlobalLayoutListener(textView.viewTreeObserver, this)
                (textView.parent as View).touchDelegate = TouchDelegate(
                    Rect().apply {
                        textView.getHitRect(this)
                        val extra = PixelUtils.dp2px(10).toInt()
                        top -= extra
                        bottom += extra
                        left -= extra
                        right += extra
                    },
                    textView
                )
            }
            17 -> {
                val view = host as View
                // Same padding rule as case 14 for the half-screen order layout, but the
                // visibility check reads the shop name view itself.
                view.findViewById<TextView>(R.id.us_half_order_submit_shop_name)?.layout?.let { layout ->
                     if (layout.getEllipsisCount(layout.lineCount - 1) == 0 &&
                        view.findViewById<View>(R.id.us_half_order_submit_shop_name).visibility == View.VISIBLE) {
                        PaddingHelper.setPaddingRight(
                            RoundUtils.roundToInt(DpUtils.toPx(8)),
                            view.findViewById<View>(R.id.us_half_order_submit_shop_name)
                        )
                    } else
                        PaddingHelper.setPaddingRight(
                            RoundUtils.roundToInt(DpUtils.toPx(0)),
                            view.findViewById<View>(R.id.us_half_order_submit_shop_name)
                        )
                }
                // Removal is again from the shop name view's observer, after the padding has been
                // set once.
                view.findViewById<View>(R.id.us_half_order_submit_shop_name)
                    ?.viewTreeObserver?.let { observer ->
                        observer.removeOnGlobalLayoutListener(this)
                        ListenerRegistry.onListenerRemoved(
                            observer,
                            this,
                            ViewTreeObserver.OnGlobalLayoutListener::class.java
                        )
                    }
            }
            // Same keyboard tracking as case 7, but it compares the visible frame height of
            // decorView rather than its bottom.
            18 -> {
                val visibleRegion = Rect()
                (host as KeyboardVisibilityListener).let { keyboardVisibilityListener: KeyboardVisibilityListener ->
                    keyboardVisibilityListener.decorView?.getWindowVisibleDisplayFrame(visibleRegion)
                    val height = visibleRegion.height()
                    if (keyboardVisibilityListener.lastHeight == 0) {
                        keyboardVisibilityListener.lastHeight = height
                        return
                    }
                    if (keyboardVisibilityListener.lastHeight == height) return
                    val diff = keyboardVisibilityListener.lastHeight - height
                    with(keyboardVisibilityListener) {
                        callback?.let { listener ->
                            when {
                                // For example, a height drop from 2000 to 1200 against a threshold
                                // of 200 reports onKeyboardHeightChanged(800).
                                diff > threshold -> listener.onKeyboardHeightChanged(diff)
                                lastHeight > height -> listener.onKeyboardHidden()
                                else -> if (height - lastHeight > threshold) {
                                    listener.onKeyboardShown()
                                } else if (lastHeight < height){
                                    listener.onKeyboardHidden()
                                }
                            }
                        }
                    }
                    // Saved after any callback so the next pass measures its change from this
                    // frame.
                    keyboardVisibilityListener.lastHeight = height
                }
            }
            19 -> {
                val textView = host as OrientationListener
                // Reformats the text with false as the second argument; this runs after layout, so
                // width-dependent formatting sees real sizes.
                textView.textView.apply { 
                    text = textView.formatText(this.text, false)
                }
                // Removed after formatting, so the text is formatted only once.
                ViewUtils5.removeOnGlobalLayoutListener(
                    (host as OrientationListener).textView.viewTreeObserver,
                    this
                )
            }
        }
    }
}
