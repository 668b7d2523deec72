/*
 * Routes the four Animator callbacks to one of many small behaviours chosen by the integer type
 * fixed at construction, with target as the one object each branch casts and acts on. Start,
 * repeat, end and cancel all switch on the same type. So one instance may relay to a
 * SlideTransition's listener lists, forward to a wrapped listener or function, or finish the show
 * and hide steps of sticker edit layouts, preview scenes and effect panels. A type missing from a
 * callback's when falls to the empty else and does nothing there. target is cast again at each
 * use, so it must have the type its branch expects when the callback fires, or the cast throws.
 */
package Y

import android.animation.Animator
import android.view.View
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.ss.android.ugc.aweme.shortvideo.SafeHandler
import com.ss.android.ugc.aweme.shortvideo.ui.VEVideoPublishPreviewScene
import com.ss.android.ugc.aweme.tools.sticker.core.text.model.TextStickerModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.DTResourcePanelFragment
import kotlin.jvm.internal.AwS570S0100000_8
import app.ui.AddYoursStickerEditView
import app.ui.AddYoursSuggestionView
import ui.CaptionStickerEditLayout
import ui.ContentInfoUtils
import ui.EditLog
import app.ui.EffectPanelTransition
import ui.InputStickerEditLayout
import ui.LabelStickerEditLayout
import ui.LogCategory
import ui.PollStickerEditView
import ui.PreviewSceneCallback
import ui.RangeSliderController
import app.ui.SecretRepliesStickerLayout
import app.ui.SlideTransition
import ui.StickerEditLayout
import ui.TextStickerEditLayout
import ui.TextStickerFlag
import ui.TextStickerUtils
import ui.VideoEffectPanelRootScene
import ui.ViewHelper
import ui.ViewStateUtils
import app.ui.ViewVisibility

/**
 * Animator listener whose behaviour is selected by [type]; [target] is the object
 * the selected branch acts on.
 */
open class AAListenerS304S0100000_8(@JvmField var target: Any?, @JvmField val type: Int) : Animator.AnimatorListener {

    /**
     * Only types 3, 4, 6, 7, 9, 14, 15 and 16 react when the animation starts. Type 9 here and in
     * onAnimationEnd form a pair: this one collapses the suggestion container and the end branch
     * restores it.
     */
    final override fun onAnimationStart(animation: Animator) {
        when (type) {
            3 -> {
                // Type 3 relays each callback to every listener in exitListeners, in list order.
                // Type 4 does the same with enterListeners.
                for (listener in (target as SlideTransition).exitListeners) {
                    listener.onAnimationStart(animation)
                }
            }
            4 -> {
                for (listener in (target as SlideTransition).enterListeners) {
                    listener.onAnimationStart(animation)
                }
            }
            // Type 6 casts to a nullable listener and skips the call when target is null. Type 7
            // casts to a non-null type, so a null target throws instead.
            6 -> {
                val animatorListener = target as Animator.AnimatorListener?
                animatorListener?.onAnimationStart(animation)
            }
            7 -> (target as Animator.AnimatorListener).onAnimationStart(animation)
            // Collapses the suggestion container before it animates: it gets zero height and zero
            // alpha, and the list is given visibility argument 8. Setting layoutParams.height
            // directly does not trigger a layout pass, so requestLayout is needed for the new
            // height to take effect.
            9 -> {
                (target as AddYoursSuggestionView).suggestionContainer?.layoutParams?.height = 0
                (target as AddYoursSuggestionView).suggestionContainer?.let { ViewStateUtils.applyAlpha(it, 0.0f) }
                (target as AddYoursSuggestionView).suggestionContainer?.let { ViewStateUtils.applyVisibility(0, it) }
                (target as AddYoursSuggestionView).suggestionList?.let { ViewStateUtils.setListVisibility(it, 8) }
                (target as AddYoursSuggestionView).suggestionContainer?.requestLayout()
            }
            // Type 14 leaves landscape only when isNotArticleSticker passes. It then tells the
            // edit listener the edit has ended, and that call is skipped when editListener is
            // null.
            14 -> {
                if ((target as RangeSliderController).isNotArticleSticker()) {
                    (target as RangeSliderController).landscapeService.exitLandscape()
                }
                (target as RangeSliderController).editListener?.notifyEnd()
            }
            // Types 15 and 16 begin a sticker layout's show and hide; their branches in
            // onAnimationEnd complete each pair.
            15 -> (target as StickerEditLayout).onShowAnimStart()
            16 -> (target as StickerEditLayout).onHideAnimStart()
            else -> {}
        }
    }

    /**
     * Repeat is only forwarded by the relaying types 3, 4, 6 and 7; every other type ignores it.
     */
    final override fun onAnimationRepeat(animation: Animator) {
        when (type) {
            3 -> {
                for (listener in (target as SlideTransition).exitListeners) {
                    listener.onAnimationRepeat(animation)
                }
            }
            4 -> {
                for (listener in (target as SlideTransition).enterListeners) {
                    listener.onAnimationRepeat(animation)
                }
            }
            6 -> {
                val animatorListener = target as Animator.AnimatorListener?
                animatorListener?.onAnimationRepeat(animation)
            }
            7 -> (target as Animator.AnimatorListener).onAnimationRepeat(animation)
            else -> {}
        }
    }

    /**
     * Every type from 0 to 23 has a branch here, so this is where most of the work happens. Types
     * 9, 14, 15 and 16 finish what their start branches began.
     */
    final override fun onAnimationEnd(animation: Animator) {
        when (type) {
            0 -> ViewStateUtils.setVisibility((target as VEVideoPublishPreviewScene).previewContainer, 4)
            // Type 1 finishes entering the preview scene. It stacks and shows the container and
            // bars, clears the mask and wires sticker support when allowed. Only then does it
            // refresh and re-enable the views.
            1 -> {
                val scene = target as VEVideoPublishPreviewScene
                // Each bringToFront call moves a view to the top of its parent's child order, so
                // the last call wins. When these views share a parent, the top bar ends uppermost,
                // then the bottom bar, then the preview container.
                scene.previewContainer.bringToFront()
                ViewStateUtils.setVisibility(scene.previewContainer, 0)
                scene.bottomBar.bringToFront()
                scene.topBar.bringToFront()
                ViewStateUtils.applyVisibility(0, scene.topBar)
                ViewStateUtils.applyVisibility(0, scene.bottomBar)
                ViewStateUtils.setAlpha(scene.maskView, 0.0f)
                ViewStateUtils.changeVisibility(8, scene.maskView)
                val editModel = scene.editModel
                // All four checks must pass, and they are evaluated left to right with
                // short-circuiting. The flag and the text-creation check are therefore only
                // consulted when the edit model and its main business context exist. If any check
                // fails, no SafeHandler is created and no sticker callback is set.
                if (editModel != null && editModel.mainBusinessContext != null && TextStickerFlag.isEnabled() && ContentInfoUtils.isNotTextCreation(scene.editModel)) {
                    scene.safeHandler = SafeHandler(scene)
                    scene.interactStickerView?.bringToFront()
                    scene.stickerManager?.stickerController?.setCallback(PreviewSceneCallback(scene))
                }
                // These three calls run on every path, after the optional sticker setup, so the
                // views are re-enabled whether or not sticker support was wired.
                scene.onEnterAnimationEnd()
                scene.refreshEditViews()
                scene.setViewsEnabled(true)
            }
            // Types 2, 17, 18 and 19 share one pattern. Each focuses the sticker's edit text, runs
            // prepareForReveal on the sticker view, then sets its alpha to 1 so it is fully opaque
            // once the animation ends.
            2 -> {
                (target as AddYoursStickerEditView).addYoursStickerView.contentEditText.requestFocus()
                val addYoursStickerView: View = (target as AddYoursStickerEditView).addYoursStickerView
                ViewHelper.prepareForReveal(addYoursStickerView)
                addYoursStickerView.alpha = 1.0f
            }
            3 -> {
                for (listener in (target as SlideTransition).exitListeners) {
                    listener.onAnimationEnd(animation)
                }
            }
            4 -> {
                for (listener in (target as SlideTransition).enterListeners) {
                    listener.onAnimationEnd(animation)
                }
            }
            // The update handler is optional; when it is null, type 5 does nothing.
            5 -> {
                val handler = (target as EffectPanelTransition).updateHandler
                handler?.invoke()
            }
            6 -> {
                val animatorListener = target as Animator.AnimatorListener?
                animatorListener?.onAnimationEnd(animation)
            }
            7 -> (target as Animator.AnimatorListener).onAnimationEnd(animation)
            // Type 8 updates the question holder only when the secret-replies layout has one.
            8 -> {
                val questionHolder = (target as SecretRepliesStickerLayout).questionHolder
                if (questionHolder != null) {
                    questionHolder.update(AwS570S0100000_8(questionHolder, 678), true)
                }
            }
            // Restores the container collapsed at start. Height -2 is
            // ViewGroup.LayoutParams.WRAP_CONTENT, so it sizes to its content again. Alpha returns
            // to 1 and the list gets visibility argument 0, with requestLayout applying the
            // height.
            9 -> {
                (target as AddYoursSuggestionView).suggestionContainer?.layoutParams?.height = -2
                (target as AddYoursSuggestionView).suggestionContainer?.let { ViewStateUtils.applyAlpha(it, 1.0f) }
                (target as AddYoursSuggestionView).suggestionList?.let { ViewStateUtils.setListVisibility(it, 0) }
                (target as AddYoursSuggestionView).suggestionContainer?.requestLayout()
            }
            // Type 10 measures the time from the fragment's recorded showStartTime to this end
            // callback and reports it. For example, a start of 1000 and a current time of 1350
            // give a duration of 350 ms.
            10 -> {
                val currentTimeMillis = System.currentTimeMillis()
                val monitor = (target as DTResourcePanelFragment).getShowMonitor()
                monitor.duration = currentTimeMillis - (target as DTResourcePanelFragment).showStartTime
                monitor.report()
            }
            // Type 11 updates the poll view's state container, focuses the title field, then makes
            // the content layout fully opaque.
            11 -> {
                (target as PollStickerEditView).stateContainer.update(AwS570S0100000_8(target as PollStickerEditView, 750), true)
                (target as PollStickerEditView).pollStickerView.pollStickerTitleEditText.requestFocus()
                val layout = (target as PollStickerEditView).contentLayout
                ViewStateUtils.setViewAlpha(layout, 1.0f)
            }
            // Types 12 and 13 behave the same way. target is a function taking the animator; it is
            // called once at the end and its return value is discarded.
            12 -> (target as Function1<Animator, *>).invoke(animation)
            13 -> (target as Function1<Animator, *>).invoke(animation)
            14 -> {
                val controller = target as RangeSliderController
                // Type 14 does not act at once on end. It posts a runnable for the controller 100
                // ms later through HandlerHook.viewPostDelay.
                HandlerHook.viewPostDelay(controller, ARunnableS93S0100000_8(controller, 91), 100L)
            }
            // Completes the show begun by onShowAnimStart, then resets the edit state to 0 after
            // onShowAnimEnd has run.
            15 -> {
                (target as StickerEditLayout).onShowAnimEnd()
                (target as StickerEditLayout).setEditState(0)
            }
            16 -> (target as StickerEditLayout).onHideAnimEnd()
            17 -> {
                (target as InputStickerEditLayout).stickerView.contentEditText.requestFocus()
                val view: View = (target as InputStickerEditLayout).stickerView
                ViewHelper.prepareForReveal(view)
                view.alpha = 1.0f
            }
            18 -> {
                (target as CaptionStickerEditLayout).stickerView.contentEditText.requestFocus()
                val view: View = (target as CaptionStickerEditLayout).stickerView
                ViewHelper.prepareForReveal(view)
                view.alpha = 1.0f
            }
            19 -> {
                (target as LabelStickerEditLayout).stickerView.contentEditText.requestFocus()
                val view: View = (target as LabelStickerEditLayout).stickerView
                ViewHelper.prepareForReveal(view)
                view.alpha = 1.0f
            }
            // Type 20 is also handled in onAnimationCancel, so the view is hidden whether the
            // animation finishes or is cancelled.
            20 -> ViewVisibility.hide(target as View)
            21 -> {
                // Type 21 first tears down the text sticker editor: it hides the layout and both
                // sticker views and resets the edit state. It then reports the edit session.
                ViewStateUtils.setViewVisibility(target as TextStickerEditLayout, 8)
                (target as TextStickerEditLayout).setAnimStickerViewVisible(false)
                (target as TextStickerEditLayout).setTextStickerViewVisible(false)
                (target as TextStickerEditLayout).setEditState(0)
                // The report needs both an ability and its reporter; if either is null, the
                // session is not reported and nothing else happens.
                val ability = (target as TextStickerEditLayout).abilityContainer.ability
                if (ability != null) {
                    val reporter = ability.getReporter()
                    if (reporter != null) {
                        val editLayout = target as TextStickerEditLayout
                        val showTime = editLayout.showTime
                        val editStartTime = editLayout.editStartTime
                        val currentTimeMillis = System.currentTimeMillis()
                        val stickerState = (target as TextStickerEditLayout).textStickerState
                        // The report carries three timestamps (show time, edit start and now) plus
                        // the text of the sticker model. The model must be a TextStickerModel or
                        // the cast throws.
                        reporter.reportEdit(showTime, editStartTime, currentTimeMillis, TextStickerUtils.getTextContent(stickerState.model as TextStickerModel))
                    }
                }
            }
            // Types 22 and 23 both notify the panel listener when there is one: type 22 passes
            // true and type 23 passes false. Only type 22 also writes a debug log line.
            22 -> {
                EditLog.d(LogCategory.DEFAULT, "EPVideoEffectPanelRootScene", "epVideoEffectPanelRootScene onAnimationEnd---")
                (target as VideoEffectPanelRootScene).panelListener?.onPanelVisibilityChanged(true)
            }
            23 -> (target as VideoEffectPanelRootScene).panelListener?.onPanelVisibilityChanged(false)
            else -> {}
        }
    }

    /**
     * Cancel reaches only the relaying types 3, 4, 6 and 7 and type 20. The sticker, scene and
     * panel branches get no cancel handling here.
     */
    final override fun onAnimationCancel(animation: Animator) {
        when (type) {
            3 -> {
                for (listener in (target as SlideTransition).exitListeners) {
                    listener.onAnimationCancel(animation)
                }
            }
            4 -> {
                for (listener in (target as SlideTransition).enterListeners) {
                    listener.onAnimationCancel(animation)
                }
            }
            6 -> {
                val animatorListener = target as Animator.AnimatorListener?
                animatorListener?.onAnimationCancel(animation)
            }
            7 -> (target as Animator.AnimatorListener).onAnimationCancel(animation)
            20 -> ViewVisibility.hide(target as View)
            else -> {}
        }
    }
}
