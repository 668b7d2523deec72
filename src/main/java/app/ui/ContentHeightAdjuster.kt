/*
 * Resizes a comment content area and moves its action view so both stay clear of the soft
 * keyboard. adjustHeight derives the content height from the root height minus the sibling
 * sections, the keyboard and a top padding, with a floor of minHeight. applyHeight sizes the edit
 * text and its parent, then shifts actionView by the inset read into imeHeight. scheduleUpdate
 * keeps at most one pending runnable, which re-applies that shift and restores savedHeight unless
 * pendingLayout is set. applyTranslation measures every shift from baseTranslationY, which is
 * captured on its first run and never reset here.
 */
package app.ui

import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook

/**
 * 随软键盘调整内容区域高度与操作栏位移。
 */
class ContentHeightAdjuster2(editText: BackPressEditText) {
    val view: View = editText

    /**
     * Each lookup runs once, on first access, and is cached after that; LazyThreadSafetyMode.NONE
     * has no locking, so these must only be read from one thread.
     */
    val headerView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<View>(R.id.commentHeader)
    }
    val subtitleView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<View>(R.id.commentSubtitle)
    }
    val actionView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<View>(R.id.commentAction)
    }
    val footerView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<View>(R.id.commentFooter)
    }
    val contentView by lazy(LazyThreadSafetyMode.NONE) {
        view.findViewById<View>(R.id.commentContent)
    }

    /**
     * Recorded by applyTranslation on its first run; each later translation is computed from this
     * value, not from the current translationY.
     */
    var baseTranslationY: Float? = null
    var lastTopOffset: Int = -1
    var lastBottomOffset: Int = -1
    /**
     * Written only while still null, so it keeps the content height from before the first
     * adjustment.
     */
    var originalHeight: Int? = null
    var isAnimating: Boolean = false
    /**
     * The runnable most recently queued by scheduleUpdate, or null once it has started.
     */
    var pendingRunnable: Runnable? = null
    /**
     * Height that the scheduled update writes back to contentView; while null, that step is
     * skipped.
     */
    var savedHeight: Int? = null
    var pendingLayout: Boolean = false
    /**
     * Bottom of the type-2 insets, clamped to zero; applyTranslation subtracts it from the
     * keyboard height.
     */
    var translationOffset: Int = 0
    var savedOffset: Int = 0

    val topPadding = 12.dp.px
    val sectionGap = 44.dp.px
    val itemSpacing = 127.dp.px
    val animationDelay = 80L
    val minHeight = 168.dp.px

    /**
     * For example, with a root height of 2000, section heights of 100, 50 and 80, a keyboard of
     * 800 and a topPadding of 36 px, the available height is 2000-100-50-80-800-36 = 934. A result
     * below minHeight is raised to minHeight.
     */
    fun adjustHeight(keyboardHeight: Int) {
        if (keyboardHeight <= 0) return
        val content = contentView ?: return
        val layoutParams = content.layoutParams ?: return
        val root = view.rootView ?: return
        // Before the first layout pass, height is 0, so the measured height is used instead; if
        // both are 0 the call does nothing.
        val screenHeight = if (root.height > 0) root.height else root.measuredHeight
        if (screenHeight <= 0) return

        // A view that is absent counts as 0, so the content area takes that space.
        val headerHeight = headerView?.let { if (it.height > 0) it.height else it.measuredHeight } ?: 0
        val subtitleHeight = subtitleView?.let { if (it.height > 0) it.height else it.measuredHeight } ?: 0
        val actionHeight = actionView?.let { if (it.height > 0) it.height else it.measuredHeight } ?: 0

        if (originalHeight == null) {
            originalHeight = layoutParams.height
        }

        val availableHeight = screenHeight - headerHeight - subtitleHeight - actionHeight -
                keyboardHeight - topPadding
        val newHeight = if (availableHeight < minHeight) minHeight else availableHeight
        // Layout params are only reassigned on a real change, which avoids a layout pass each time
        // the keyboard reports the same height.
        if (layoutParams.height != newHeight) {
            layoutParams.height = newHeight
            CallProxy.setLayoutParams(content, layoutParams)
        }
    }

    fun applyHeight(height: Int, editText: BackPressEditText) {
        editText.apply {
            // Because apply is inline, this return leaves applyHeight itself, so the parent,
            // action view and layout requests are all skipped.
            val lp = layoutParams ?: return
            lp.height = height
            CallProxy.setLayoutParams(this, lp)
        }
        (editText.parent as? View)?.let { container ->
            container.layoutParams?.let { containerLp ->
                containerLp.height = height + 40.dp.px + 24.dp.px + 12.dp.px
                CallProxy.setLayoutParams(container, containerLp)
            }
        }
        actionView?.let { actionViewRef ->
            val insets = InsetsHelper.getRootInsets(view)
            // The takeIf means the action view is only moved while this inset is positive;
            // otherwise it keeps its current translation.
            val imeHeight = insets?.getInsets(8)?.bottom?.takeIf { it > 0 }
            if (imeHeight != null) {
                insets?.getInsets(2)?.let { navInsets ->
                    translationOffset = if (navInsets.bottom >= 0) navInsets.bottom else 0
                }
                applyTranslation(keyboardHeight = imeHeight, target = actionViewRef)
            }
        }
        editText.requestLayout()
        (editText.parent as? View)?.requestLayout()
        // isAnimating is cleared in a posted runnable, after the layout requests above have been
        // queued, not at once.
        HandlerHook.viewPost(
            editText,
            Runnable {
                isAnimating = false
            }
        )
    }

    /**
     * Any runnable still pending is removed first, so only the latest request runs. A positive
     * delay posts it with that delay; otherwise it runs on the next animation frame.
     */
    fun scheduleUpdate(delay: Long) {
        pendingRunnable?.let { HandlerHook.viewRemoveCallbacks(view, it) }
        val runnable = Runnable {
            // Cleared first, so a later call does not try to remove a runnable that has already
            // run.
            pendingRunnable = null
            // While pendingLayout is set, the whole update is skipped: no translation and no
            // height restore.
            if (pendingLayout) return@Runnable
            actionView?.let { actionViewRef ->
                val imeHeight = InsetsHelper.getRootInsets(view)?.getInsets(8)?.bottom ?: 0
                applyTranslation(keyboardHeight = imeHeight, target = actionViewRef)
            }
            contentView?.let { contentViewRef ->
                val params = contentViewRef.layoutParams ?: return@Runnable
                val height = savedHeight ?: return@Runnable
                if (params.height != height) {
                    params.height = height
                    CallProxy.setLayoutParams(contentViewRef, params)
                }
            }
        }
        pendingRunnable = runnable
        if (delay > 0) {
            HandlerHook.viewPostDelay(view, runnable, delay)
        } else {
            view.postOnAnimation(runnable)
        }
    }

    /**
     * The shift is the keyboard height minus translationOffset plus topPadding. For example,
     * keyboard 900, offset 120 and padding 36 give 816; with a base of 0 the target moves to -816,
     * which is 816 px up. A keyboard height of zero or less leaves the target where it is.
     */
    fun applyTranslation(keyboardHeight: Int, target: View) {
        if (keyboardHeight <= 0) return
        val contentBottom = keyboardHeight.toFloat()
        val translation = (contentBottom - translationOffset + topPadding)
        // With baseTranslationY unset, the current translationY is recorded and used as the base.
        val baseY = baseTranslationY ?: target.translationY.also { baseTranslationY = it }
        val newY = baseY - translation
        // translationY is only written when it changes.
        if (target.translationY != newY) {
            CallProxy.setTranslationY(target, newY)
        }
    }
}
