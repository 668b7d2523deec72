/*
 * A single listener class serves many animations: the integer kind picks what happens at start or
 * end, and target is cast to whatever type that kind expects, so a target of the wrong type fails
 * at the cast with a ClassCastException. Kinds 4, 5 and 13 act at both ends, turning a flag or
 * mode on at start and back at end. Kinds 3, 6, 7, 14 and 15 act only at start, and the rest only
 * at end. Any kind with no branch falls through to the adapter's empty default.
 */
package Y

import X.ActionTarget
import X.AddYoursStickerSettings
import X.AnimatedIconController
import X.AnimationCallbacks
import X.CaptionViewModelHolder
import X.CollectionUtils
import X.CoroutineLauncher
import X.EditorMediator
import X.EditorProScene
import X.EditorRootScene
import X.EffectPanelScene
import X.EventLogger
import X.GuideBubbleHost
import X.HintBubbleController
import X.HintBubbleHelper
import X.HotTopicViewModel
import X.InputMode
import X.LifecycleOwnerFinder
import X.PanelSheetScene
import X.PreviewRevealController
import X.PreviewRevealTask
import X.RandomSource
import X.RangeUtils
import X.RunnableTarget
import X.SelectionOverlay
import X.StickerIcon
import X.StickerViewModel
import X.TipsBarController
import X.ToolbarController
import X.TopicTab
import X.ViewChecks
import X.ViewProxy

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.bytedance.mt.protector.impl.collections.ListProtector
import com.ss.android.ugc.aweme.tools.sticker.core.addyours.AddYoursStickerTopicRepoApi
import com.ss.android.ugc.aweme.tools.sticker.core.secretreplies.SecretRepliesStickerModel
import com.ss.android.ugc.gamora.editorpro.bottom.panel.InlineCaptionFragment

import kotlin.jvm.internal.AwS117S1100000_8
import kotlin.jvm.internal.AwS570S0100000_8

// One listener class shared by many animations; [kind] selects the behaviour and [target] is its subject.
open class StickerAnimatorListener(
    @JvmField var target: Any?,
    @JvmField val kind: Int
) : AnimatorListenerAdapter() {
    /**
     * Each branch casts target afresh rather than caching it, so target must keep its kind's type
     * for the listener's whole life.
     */
    final override fun onAnimationStart(animation: Animator?) {
        when {
            kind == 3 -> {
                // Shows the hint mask as the animation begins. The value 0 matches View.VISIBLE.
                ViewProxy.setMaskVisibility(0, (target as HintBubbleController).maskView)
            }
            kind == 4 -> {
                val vm = target as ActionTarget
                // Paired with kind 4 in onAnimationEnd, so isActive is true only while the
                // animation runs.
                vm.isActive = true
            }
            kind == 5 -> {
                val vm = target as RunnableTarget
                // Paired with kind 5 in onAnimationEnd, so isRunning is true only while the
                // animation runs.
                vm.isRunning = true
            }
            kind == 6 -> {
                val vm = target as CaptionViewModelHolder
                // Resets the caption progress to 0 at the start of every run.
                vm.progress.value = 0
            }
            kind == 7 -> {
                super.onAnimationStart(animation)
                // The recommended-topic list may be absent, and the cast accepts that as null.
                val list = (target as HotTopicViewModel).topicsByType[TopicTab.RECOMMEND] as List<*>?
                // An empty recommendation list is treated like a missing one
                val topics = if (list == null || list.isEmpty()) null else list
                if (topics != null) {
                    val vm = target as HotTopicViewModel
                    // On the first run (selectedIndex < 0), a random valid index is picked. After
                    // that, topics cycle in order and wrap: with 3 topics and selectedIndex 2, the
                    // next index is (2 + 1) % 3 = 0.
                    val index = if (vm.selectedIndex < 0) {
                        RangeUtils.randomIn(RandomSource.Default, CollectionUtils.indicesOf(topics))
                    } else {
                        (vm.selectedIndex + 1) % topics.size
                    }
                    // The chosen index is stored before use, so the next run advances from it.
                    vm.selectedIndex = index
                    val next = ListProtector.get(topics, index) as AddYoursStickerTopicRepoApi.AddYoursSuggestTopic
                    val abilityState = vm.container.abilityState
                    // With no ability state, the ability-state update is skipped, but the model
                    // and container below are still updated.
                    if (abilityState != null) {
                        val topicText = vm.modelSource.state.topicText.orEmpty()
                        val text = next.text.orEmpty()
                        val iconValue = StickerIcon.ICON.value
                        val isEditing = AddYoursStickerSettings.isEditing
                        val enterMethod = vm.modelSource.state.addYoursEnterMethod.orEmpty()
                        val type = next.type
                        // A topic with no type is reported as 0.
                        abilityState.update(type?.toInt() ?: 0, topicText, text, iconValue, enterMethod, isEditing)
                    }
                    vm.modelSource.update(AwS570S0100000_8(next, 255), true)
                    val container = vm.container
                    // Switches the container to AUTO input and shows the chosen topic's text.
                    // selectedIndex equals index here, so this re-reads the same topic as next.
                    container.inputMode = InputMode.AUTO
                    container.displayText =
                        (ListProtector.get(topics, vm.selectedIndex) as AddYoursStickerTopicRepoApi.AddYoursSuggestTopic).text
                }
            }
            kind == 13 -> {
                // At start, clip-edit isolation is turned off and the mediator's exit callback
                // runs. onAnimationEnd turns isolation back on for the same kind.
                val vm = target as EditorProScene
                vm.isolateClipEditApiProperty = false
                (vm.mediator() as EditorMediator).onExit.invoke()
                val vm2 = target as EditorProScene
                // For sticker scenes only, the panel sheet is shown with the scene's config, if a
                // callback is set.
                if (vm2.sceneConfig.isSticker) {
                    vm2.panelCallbacks.value?.showSheet((target as EditorProScene).sceneConfig)
                }
            }
            kind == 14 -> {
                super.onAnimationStart(animation)
                val holder = (target as StickerViewModel).questionHolder
                // A missing holder or question text gives an empty string, and the update below is
                // skipped entirely when the holder is null.
                val model = holder?.state as SecretRepliesStickerModel?
                val text = model?.questionText ?: ""
                val vm = target as StickerViewModel
                vm.questionHolder?.update(AwS117S1100000_8(vm, text, 8), true)
            }
            kind == 15 -> {
                // Changes the caption panel's visibility as the animation starts.
                ViewProxy.setContainerVisibility(8, (target as InlineCaptionFragment).captionPanelView())
            }
            else -> super.onAnimationStart(animation)
        }
    }

    /**
     * Many branches here restore a view or clear state that the animation left behind.
     */
    final override fun onAnimationEnd(animation: Animator?) {
        when {
            kind == 0 -> {
                // Dismisses the hint bubble by its anchor.
                HintBubbleHelper.dismiss((target as HintBubbleController).anchor)
            }
            kind == 1 -> {
                (target as HintBubbleController).onEnd?.invoke()
            }
            kind == 2 -> {
                // Sets the hint mask to 4, which matches View.INVISIBLE, when the animation ends.
                ViewProxy.setMaskVisibility(4, (target as HintBubbleController).maskView)
            }
            kind == 4 -> {
                val vm = target as ActionTarget
                vm.isActive = false
            }
            kind == 5 -> {
                val vm = target as RunnableTarget
                vm.isRunning = false
            }
            // A null target or a null onEnd makes this a no-op.
            kind == 8 -> {
                (target as AnimationCallbacks?)?.onEnd?.invoke()
            }
            // The target itself is the callback. A null target does nothing.
            kind == 9 -> {
                (target as Function0<*>?)?.invoke()
            }
            // Touch on the effect panel is turned back on before onPanelShown runs.
            kind == 10 -> {
                (target as EffectPanelScene).effectPanel?.setTouchEnabled(true)
                (target as EffectPanelScene).onPanelShown()
            }
            // Notifies the transition listener, if any, then posts true to the panel-shown event.
            kind == 11 -> {
                (target as EffectPanelScene).transitionListener()?.onTransitionEnd()
                (target as EffectPanelScene).panelShownEvent.post(true)
            }
            // Clears the pending action. Nothing happens when there is no bottom bar.
            kind == 12 -> {
                (target as EditorRootScene).bottomBar?.pendingAction = null
            }
            // Clears the pending action, re-enables clip-edit isolation, builds the editor UI and
            // logs the entrance click, in that order.
            kind == 13 -> {
                (target as EditorProScene).obtainBottomBar().pendingAction = null
                val vm = target as EditorProScene
                vm.isolateClipEditApiProperty = true
                vm.initEditorUi()
                EventLogger.logEvent("click_edit_pro_entrance")
                val vm2 = target as EditorProScene
                // In sticker scenes, the panel's onTap callback fires after the UI is built.
                if (vm2.sceneConfig.isSticker) {
                    vm2.panelCallbacks.value?.onTap()
                }
            }
            kind == 16 -> {
                // Shows the content view when the reveal ends.
                ViewProxy.setVisibility(0, (target as PreviewRevealController).contentView)
            }
            // The placeholder is hidden in every case. The reveal task is launched only when a
            // lifecycle owner is found for the anchor view, so it is tied to that owner's
            // lifecycle scope.
            kind == 17 -> {
                ViewProxy.setVisibility(8, (target as PreviewRevealController).placeholderView)
                val owner = LifecycleOwnerFinder.findOwner((target as PreviewRevealController).anchorView)
                if (owner != null) {
                    val lifecycleScope = owner.lifecycleScope
                    CoroutineLauncher.launch(
                        lifecycleScope, null, null, PreviewRevealTask(target as PreviewRevealController, null), 3
                    )
                }
            }
            kind == 18 -> {
                // Puts the view back to scale 1 and translationY 0 once the animation ends.
                ViewProxy.setScale(target as View, 1.0f)
                ViewProxy.setTranslationY(target as View, 0.0f)
            }
            kind == 19 -> {
                // Hides the tips view and marks the tips bar as no longer showing.
                ViewProxy.setGroupVisibility(8, (target as TipsBarController).tipsView)
                (target as TipsBarController).isShowing = false
            }
            kind == 20 -> {
                super.onAnimationEnd(animation)
                val vm = target as SelectionOverlay
                // The running animator is cleared before onAnimatorFinished runs, so that callback
                // sees no animator in progress.
                vm.runningAnimator = null
                vm.onAnimatorFinished()
            }
            kind == 21 -> {
                super.onAnimationEnd(animation)
                (target as ToolbarController).listener?.onAnimationFinished()
            }
            // Removes every animator listener from the icon's lottie view once this animation
            // ends.
            kind == 22 -> {
                super.onAnimationEnd(animation)
                (target as AnimatedIconController).lottieView.removeAllAnimatorListeners()
            }
            kind == 23 -> {
                super.onAnimationEnd(animation)
                val view = (target as PanelSheetScene).sheetView()
                // The sheet view is checked before its alpha is restored to fully opaque.
                ViewChecks.checkNotNull(view)
                view.alpha = 1.0f
            }
            kind == 24 -> {
                // Sets the guide bubble's visibility to 4 when the animation ends. Note that the
                // view comes first here, unlike the other visibility calls.
                ViewProxy.updateVisibility((target as GuideBubbleHost).bubbleView, 4)
            }
            kind == 25 -> {
                super.onAnimationEnd(animation)
                // Restores the guide bubble to full opacity.
                ViewProxy.setAlpha((target as GuideBubbleHost).bubbleView, 1.0f)
            }
            else -> super.onAnimationEnd(animation)
        }
    }
}
