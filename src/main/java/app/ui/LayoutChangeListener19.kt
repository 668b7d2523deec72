/*
 * Routes a view-tree global layout callback to one of eleven handlers chosen by the kind given at
 * construction. Each handler casts owner to the type it expects, so owner must match the kind or a
 * ClassCastException follows. Some handlers remove this listener on their first run and so act
 * once after layout, while others stay attached and run again on every layout pass. The three
 * share-panel handlers follow one pattern: compare the visible window frame with the root height,
 * flip a flag on the owner, and resize the panel only when the flag changes.
 */
package app.ui

import Y.ARunnableS99S0100000_14
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.EditText
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.comment.longpresspanel.ui.CommentLongPressFragment
import com.ss.android.ugc.aweme.inbox.v2.InboxFragmentV2
import com.ss.android.ugc.tiktok.lite.R

// One listener class shared by several global layout handlers, selected by kind.
class LayoutChangeListener19(var owner: Any?, val kind: Int) :
    ViewTreeObserver.OnGlobalLayoutListener {
    /**
     * Every layout pass is routed by kind; a kind outside 0 to 10 does nothing.
     */
    override fun onGlobalLayout() {
        when (kind) {
            0 -> updateProgressHeight()
            1 -> watchEditTextLayout()
            2 -> watchEditTextLayoutHide()
            3 -> postShowKeyboard()
            4 -> updateInboxLayout()
            5 -> onSheetLayoutReady()
            6 -> updateHeightConfig()
            7 -> adjustSendMessagePanel()
            8 -> adjustDialogPanel()
            9 -> adjustScreenshotPanel()
            10 -> adjustLongPressPanel()
        }
    }

    /**
     * Publishes the space above a footer view, which is the scene view's measured height minus the
     * footer's height and bottom margin. For example, a 1600 px scene with a 120 px footer and a
     * 24 px margin gives 1456.
     */
    private fun updateProgressHeight() {
        var bottomMargin = 0
        val scene = (owner as AiCreationInputComponent).scene
        if (scene != null) {
            // A missing footer leaves bottomMargin at 0; layout params without margins count only
            // the footer's measured height.
            val view: View? = scene.findViewById(R.id.gjl)
            if (view != null) {
                bottomMargin =
                    ((view.layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0) + view.measuredHeight
            }
        }

        val component = owner as AiCreationInputComponent
        val sceneView = component.scene?.mView
        if (sceneView != null) {
            (owner as AiCreationInputComponent)
                .progressLiveData.value = sceneView.measuredHeight.toFloat() - bottomMargin
            return
        }
        // Without a measured scene view, fall back to a fixed size.
        component.progressLiveData.value = DpConverter.toPx(222).toFloat()
    }

    /**
     * Runs once: it shows the keyboard for the owner EditText on the first layout and then removes
     * itself, so later passes do nothing.
     */
    private fun watchEditTextLayout() {
        HistorySearchKeyboardUtils.showKeyboard(owner as EditText)
        ViewUtils.removeOnGlobalLayoutListener((owner as EditText).viewTreeObserver, this)
    }

    /**
     * Removes itself from the mask layout's observer when a mask exists, then sizes the root view
     * to fit the panel offset, the measured content child and any visible mask. initialHeight acts
     * as a floor. With offset 40, content 600, no mask and an initial height of 800, the total of
     * 640 is below 800, so the root is set to 800. With content 900 the root becomes 940.
     */
    private fun adjustLongPressPanel() {
        (owner as CommentLongPressFragment).maskLayout?.viewTreeObserver?.let { viewTreeObserver ->
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            ViewTreeObserverRegistry.unregister(
                viewTreeObserver,
                this,
                ViewTreeObserver.OnGlobalLayoutListener::class.java
            )
        }
        val height = (owner as CommentLongPressFragment).contentView?.findViewById<View>(R.id.e1e)?.measuredHeight
            ?: 0
        val mask = (owner as CommentLongPressFragment).maskLayout
        // The mask adds height only when it exists and is VISIBLE (0).
        val maskHeight =
            if (mask != null && mask.visibility == 0) (owner as CommentLongPressFragment).maskLayout?.height ?: 0
            else 0
        val fragment = owner as CommentLongPressFragment
        val totalHeight = fragment.panelOffset + height + maskHeight
        // -1 marks an unset value, so the root's measured height is captured only the first time;
        // it is 0 when there is no root view.
        if (fragment.initialHeight == -1) {
            fragment.initialHeight = fragment.rootView?.measuredHeight ?: 0
        }
        val initialHeight = (owner as CommentLongPressFragment).initialHeight
        if (totalHeight > initialHeight) {
            (owner as CommentLongPressFragment).rootView?.let {
                ViewVisibilityHelper.setHeight(totalHeight, it)
            }
        } else {
            (owner as CommentLongPressFragment).rootView?.let {
                ViewVisibilityHelper.setHeight(initialHeight, it)
            }
        }
    }

    /**
     * Same one-shot shape as watchEditTextLayout, but the keyboard is shown through
     * KeyboardHelper.showSoftInput.
     */
    private fun watchEditTextLayoutHide() {
        KeyboardHelper.showSoftInput(owner as EditText)
        ViewUtils.removeOnGlobalLayoutListener((owner as EditText).viewTreeObserver, this)
    }

    private fun postShowKeyboard() {
        (owner as EditText).let {
            // The listener is removed at once, before the runnable posted with a 200 ms delay has
            // run.
            HandlerHook.viewPostDelay(it, ARunnableS99S0100000_14(it, 23), 200L)
            ViewUtils.removeOnGlobalLayoutListener((owner as EditText).viewTreeObserver, this)
        }
    }

    /**
     * Sends the view's width, and its height plus the status bar height, to the layout config on
     * each pass that has a nonzero width. On a layout that is not wide, it stretches one container
     * to MATCH_PARENT (-1), hides another view with GONE (8), and removes the fragment's stored
     * listener. On a wide layout the listener stays attached and the size updates continue.
     */
    private fun updateInboxLayout() {
        val view = (owner as InboxFragmentV2).view ?: return
        // A width of 0 means the view has not been laid out yet, so the pass is skipped and the
        // listener stays attached.
        if (view.width > 0) {
            ABManager.getSettings().getLayoutConfig().updateSize(
                view.width,
                view.height + ScreenUtils.getStatusBarHeight((owner as InboxFragmentV2).context)
            )
            if (!ABManager.getSettings().getLayoutConfig().isWideLayout()) {
                // If the container is missing or its params fail the cast, the exception is
                // swallowed and the listener removal below still runs.
                try {
                    val container = view.findViewById<View>(R.id.k62)
                    val layoutParams = container.layoutParams as ViewGroup.LayoutParams
                    layoutParams.width = -1
                    ViewUtils.setLayoutParams(container, layoutParams)
                    ViewUtils.setVisibility(8, view.findViewById(R.id.k61))
                } catch (e: Exception) {
                }
                (owner as InboxFragmentV2).view?.viewTreeObserver?.let { viewTreeObserver ->
                    val listener = (owner as InboxFragmentV2).globalLayoutListener
                        .value as ViewTreeObserver.OnGlobalLayoutListener
                    viewTreeObserver.removeOnGlobalLayoutListener(listener)
                    ViewTreeObserverRegistry.unregister(
                        viewTreeObserver,
                        listener,
                        ViewTreeObserver.OnGlobalLayoutListener::class.java
                    )
                }
            }
        }
    }

    /**
     * One-shot: removes itself from the root layout's observer, then posts true to layoutReady so
     * that observers learn the sheet has been laid out.
     */
    private fun onSheetLayoutReady() {
        (owner as ShareSearchFragment).rootLayout?.viewTreeObserver?.let { viewTreeObserver ->
            viewTreeObserver.removeOnGlobalLayoutListener(this)
            ViewTreeObserverRegistry.unregister(
                viewTreeObserver,
                this,
                ViewTreeObserver.OnGlobalLayoutListener::class.java
            )
        }
        (owner as ShareSearchFragment).getSearchViewModel().layoutReady.postValue(true)
    }

    /**
     * Stays attached and, on every layout pass, feeds the scene's current height into its height
     * config.
     */
    private fun updateHeightConfig() {
        (owner as MentionPanelScene).let {
            it.getHeightConfig().update(it.getCurrentHeight())
        }
    }

    /**
     * Stays attached. The gap between the root height and the bottom of the visible window frame
     * is the covered area, treated as the keyboard. For example, root 2000 and visible bottom 1200
     * give a gap of 800, which exceeds 300, so the panel becomes MATCH_PARENT. A gap of 100 falls
     * below 300 and restores 73% of the screen height.
     */
    private fun adjustSendMessagePanel() {
        val panel = owner as SendMessageSharePanel
        // Does nothing once the host context is no longer usable.
        if (!ContextUtils.isAvailable(panel.hostContext)) return
        val rect = Rect()
        panel.getContentView()?.getWindowVisibleDisplayFrame(rect)
        // Without a content view both the height and the frame are 0, so the check is false and
        // the closed branch runs.
        val height = panel.getContentView()?.rootView?.height ?: 0
        // The keyboard counts as open when it hides more than 15% of the root view.
        if (height - rect.bottom > height * 0.15) {
            // hasLayoutListener holds the open state here, so the layout is changed only when that
            // state flips, not on every pass.
            if (!panel.hasLayoutListener) {
                panel.hasLayoutListener = true
                panel.getPanelView()?.layoutParams?.height = -1
                panel.getPanelView()?.requestLayout()
            }
        } else {
            if (panel.hasLayoutListener) {
                panel.hasLayoutListener = false
                panel.getPanelView()?.layoutParams?.height =
                    DimensionUtils.round(ScreenUtils.getScreenHeight(panel.hostContext) * 0.73f)
                panel.getPanelView()?.requestLayout()
            }
        }
    }

    /**
     * Same keyboard check as adjustSendMessagePanel, with hasPendingShow holding the open state.
     */
    private fun adjustDialogPanel() {
        val dialog = owner as MoreContactsShareDialog
        if (!ContextUtils.isAvailable(dialog.hostContext)) return
        val rect = Rect()
        dialog.getContentView()?.getWindowVisibleDisplayFrame(rect)
        val height = dialog.getContentView()?.rootView?.height ?: 0
        if (height - rect.bottom > height * 0.15) {
            if (!dialog.hasPendingShow) {
                dialog.hasPendingShow = true
                dialog.getPanelView()?.layoutParams?.height = -1
                dialog.getPanelView()?.requestLayout()
            }
        } else {
            if (dialog.hasPendingShow) {
                dialog.hasPendingShow = false
                dialog.getPanelView()?.layoutParams?.height =
                    DimensionUtils.round(ScreenUtils.getScreenHeight(dialog.hostContext) * 0.73f)
                dialog.getPanelView()?.requestLayout()
            }
        }
    }

    /**
     * Same keyboard check again, with isKeyboardShown holding the open state.
     */
    private fun adjustScreenshotPanel() {
        val panel = owner as ScreenshotSharePanel
        if (!ContextUtils.isAvailable(panel.hostContext)) return
        val rect = Rect()
        panel.getContentView()?.getWindowVisibleDisplayFrame(rect)
        val height = panel.getContentView()?.rootView?.height ?: 0
        if (height - rect.bottom > height * 0.15) {
            if (!panel.isKeyboardShown) {
                panel.isKeyboardShown = true
                panel.getPanelView()?.layoutParams?.height = -1
                panel.getPanelView()?.requestLayout()
            }
        } else {
            if (panel.isKeyboardShown) {
                panel.isKeyboardShown = false
                panel.getPanelView()?.layoutParams?.height =
                    DimensionUtils.round(ScreenUtils.getScreenHeight(panel.hostContext) * 0.73f)
                panel.getPanelView()?.requestLayout()
            }
        }
    }
}
