/*
 * Routes every value from a collected flow to one handler chosen by the integer tag fixed at
 * construction. The handlers drive toggle views, a module filter, a props dialog, voice-record
 * controls, a trash bin, a send button, beauty panels, redirects, tab buttons and effect lists.
 * Each handler casts owner, target and the value to the types it expects, so a collector only
 * works with the pairing its tag was built for. Tags 5 and 12 keep the previous state between
 * emissions in a Ref.ObjectRef held as target. Tags 13, 14, 20 and 21 cancel a coroutine scope
 * after a matching result, so their collection stops there.
 */
package Y

import X.AssemConfigAccessor
import X.BeautyEffectPanel
import X.BeautyPreferences
import X.BottomCreateEffectBtnShowData
import X.CategoryEffectList
import X.CheckMarkStyle
import X.DelayedRunnable
import X.DimensionUtils2
import X.DpConverter2
import X.EffectRepository2
import X.EffectResult
import X.EffectSource2
import X.EffectVisibility
import X.EntryVisibility
import X.FetchEffectCategoryError
import X.FetchError
import X.FirstPanelList
import X.FragmentUtils2
import X.InterpolatorFactory3
import X.LayoutConfig4
import X.LiveEffectPanelList
import X.LoadState36
import X.LogTags
import X.Logger26
import X.ModuleEnum
import X.MutableValueHolder
import X.OutputCombine
import X.PcsActionClear
import X.PcsActionHide
import X.PcsActionShow
import X.PcsActionUpdate
import X.PopupController
import X.RecordFieldAction
import X.RedirectAction
import X.RtlUtils4
import X.SealedResult
import X.SendButtonUiState
import X.StateLayout
import X.TabVisibilityState
import X.ToggleViewHolder
import X.ToolsLog
import X.ViewAttachTracker
import X.ViewUtils5
import com.airbnb.lottie.LottieAnimationView
import com.bytedance.android.live.broadcast.stablemode.ModuleDecision
import com.bytedance.android.live.effect.beauty.multiguest.LiveBeautySubItemMultiGuestFragment
import com.bytedance.android.live.effect.bgeffect.BgEffectViewModel
import com.bytedance.android.live.effect.sticker.shortcutpanel.StickerShortCutWidget
import com.bytedance.android.livesdk.chatroom.ui.SinglePropsSelectorDialog
import com.bytedance.android.livesdk.chatroom.viewmodel.SinglePropsViewModel
import com.bytedance.android.livesdkapi.depend.model.LiveEffect
import com.bytedance.bpea.transmit.hook.HandlerHook
import com.bytedance.mt.protector.impl.UriProtector
import com.bytedance.mt.protector.impl.collections.ListProtector
import com.bytedance.pipo.stellar.base.fragment.StellarFragment
import com.bytedance.router.SmartRouter
import com.bytedance.tux.icon.TuxIconView
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordBtnAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordFieldAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.record.RecordTrashBinAssem
import com.ss.android.ugc.aweme.im.chatroom.input.components.sendbtn.SendButtonAssemV2
import com.ss.android.ugc.effectmanager.common.task.IEffectPlatformBaseListener
import com.ss.android.ugc.gamora.recorder.sticker.templateeffect.effectpanel.mvvm.CreateTabBottomBtnViewModel
import com.ss.android.ugc.tiktok.lite.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.isActive

import android.animation.ValueAnimator
import android.view.View

/**
 * Flow collector whose behaviour is selected by [tag]; [owner] and [target]
 * hold the two objects the selected handler works on.
 */
class DispatchCollector(
    var owner: Any?,
    var target: Any?,
    val tag: Int
) : FlowCollector<Any?> {

    // For tags 6 and 8 the view is the owner and the assem the target; otherwise the reverse.
    constructor(
        view: View,
        fragment: RecordFieldAssem,
        tag: Int
    ) : this(
        if (tag == 6 || tag == 8) view else fragment,
        if (tag == 6 || tag == 8) fragment else view,
        tag
    )

    /**
     * Each branch casts owner, target and value as its tag requires, so a wrong pairing fails with
     * ClassCastException at the first cast. Any tag outside 0 to 21 reaches else and ignores the
     * value.
     */
    override suspend fun emit(value: Any?) {
        when (tag) {
            // Tag 0 writes the inverse of the emitted flag to the holder. It skips the write once
            // the owner scope is no longer active, so a cancelled collection leaves the view
            // alone.
            0 -> {
                val checked = value as Boolean
                if ((owner as CoroutineScope).isActive) {
                    (target as ToggleViewHolder).isChecked = !checked
                }
                return
            }
            // Tag 1 ignores the emitted value and forwards the negation of the holder's current
            // enabled state downstream. For example, enabled true sends false.
            1 -> {
                (owner as FlowCollector<Any?>).let { destination ->
                    val current = (target as ToggleViewHolder).state.isEnabled
                    destination.emit(!current)
                }
                return
            }
            // Tag 2 dims the view to 0.34 alpha only when the value is true and the style is
            // MASK_WITH_CHECK_MARK. Every other combination restores 1.0; for example, true with
            // any other style gives 1.0.
            2 -> {
                val enabled = value as Boolean
                if ((owner as CoroutineScope).isActive) {
                    (target as ToggleViewHolder).let { holder ->
                        ViewUtils5.setAlpha(
                            holder.view,
                            if (enabled && holder.style == CheckMarkStyle.MASK_WITH_CHECK_MARK) 0.34f else 1.0f
                        )
                    }
                }
                return
            }
            // Tag 3 acts as a filter. A ModuleDecision is passed downstream only when its module
            // equals the target's moduleName, and any other decision is dropped.
            3 -> {
                (owner as FlowCollector<Any?>).let { destination ->
                    (value as ModuleDecision).module.also { moduleName ->
                        if (moduleName == (target as ModuleEnum).moduleName) {
                            destination.emit(value)
                            return
                        }
                    }
                }
                return
            }
            4 -> {
                // Tag 4 maps each action to a dialog state: Show gives the error view, Update
                // gives loading, and Clear gives content plus fresh data. Hide does nothing, and
                // any other subtype throws NoWhenBranchMatchedException. A null stateLayout,
                // adapter or recyclerView skips only the step that uses it.
                when (value) {
                    is PcsActionShow -> {
                        (owner as SinglePropsSelectorDialog).stateLayout.let {
                            if (it != null) {
                                it.showError()
                            }
                        }
                        Logger26.log("SinglePropsSelectorDialog", "failed to fetch stickers!")
                    }
                    is PcsActionHide -> {
                        return
                    }
                    is PcsActionUpdate -> {
                        (owner as SinglePropsSelectorDialog).stateLayout.let {
                            if (it != null) {
                                it.showLoading()
                            }
                        }
                        Logger26.log("SinglePropsSelectorDialog", "loading to fetch stickers!")
                    }
                    is PcsActionClear -> {
                        (owner as SinglePropsSelectorDialog).stateLayout.let {
                            if (it != null) {
                                it.showContent()
                            }
                        }
                        (owner as SinglePropsSelectorDialog).adapter.let {
                            if (it != null) {
                                // The data comes from the target view model's stickers at the
                                // moment of the action, not from the emitted value.
                                it.setData((target as SinglePropsViewModel).stickers)
                            }
                        }
                        (owner as SinglePropsSelectorDialog).adapter?.let { adapter ->
                            adapter.selectedPosition?.let { position ->
                                if (position >= 0) {
                                    (owner as SinglePropsSelectorDialog)
                                        .recyclerView
                                        ?.let {
                                            // The runnable built with the selected position is
                                            // posted to the RecyclerView rather than run inline,
                                            // so it executes from the view's message queue after
                                            // the new data has reached the adapter. A null or
                                            // negative selectedPosition skips it.
                                            HandlerHook.viewPost(
                                                it,
                                                IndexedRunnable(position, owner as SinglePropsSelectorDialog, 4)
                                            )
                                        }
                                }
                            }
                        }
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return
            }
            5 -> {
                // Tag 5 makes two passes over the same new state. The first drives the popup,
                // using button.buttonState as the previous state. The second drives animations,
                // using the Ref in target as the previous state. Each pass stores the new state at
                // its own end.
                val state = value as LoadState36
                (owner as RecordBtnAssem).let { button ->
                    when (state) {
                        LoadState36.PRESSED -> {
                            (button.dialog as Lazy<PopupController>).value.show()
                        }
                        LoadState36.LOCKED -> {
                            // The reset applies only when moving from PRESSED to LOCKED. This
                            // check reads buttonState before the assignment below overwrites it,
                            // so that assignment must stay after the when.
                            if (button.buttonState == LoadState36.PRESSED) {
                                (button.dialog as Lazy<PopupController>).value.reset()
                            }
                        }
                        else -> {
                            // Every state other than PRESSED and LOCKED dismisses the popup, but
                            // only if it is showing.
                            if (button.isDialogShowing) {
                                (button.dialog as Lazy<PopupController>).value.dismiss()
                            }
                        }
                    }
                    button.buttonState = state
                }
                (target as Ref.ObjectRef<LoadState36?>).let { previousState ->
                    when (state) {
                        LoadState36.NORMAL -> {
                            // Going from PRESSED to NORMAL fades the mic container out while
                            // shrinking it to 0.722 scale over 200 ms. Every other path into
                            // NORMAL brings the root back to full alpha at once.
                            if (previousState.element == LoadState36.PRESSED) {
                                (owner as RecordBtnAssem).let { button ->
                                    button.micContainer?.let { container ->
                                        container.animate().cancel()
                                        // Each animation block cancels the view's running
                                        // animation first. A cancelled ViewPropertyAnimator skips
                                        // its end action, and the new animation starts from the
                                        // current property values.
                                        container.animate()
                                            .withStartAction(TargetRunnable(button, 136))
                                            .alpha(0.0f)
                                            .scaleX(0.722f)
                                            .scaleY(0.722f)
                                            .setDuration(200L)
                                            .withEndAction(TargetViewRunnable(button, container, 35))
                                            .start()
                                    }
                                }
                            } else {
                                // The icon tint is reapplied unless the previous state was HIDDEN;
                                // a null previous state also gets the tint.
                                if (previousState.element != LoadState36.HIDDEN) {
                                    (owner as RecordBtnAssem).micIcon?.setTintColorRes(R.attr.a0r)
                                }
                                (owner as RecordBtnAssem).rootView?.let { rootView ->
                                    rootView.animate().cancel()
                                    // A duration of 0 makes the alpha change immediate, while
                                    // still going through the animator so it replaces any fade in
                                    // flight.
                                    rootView.animate()
                                        .withStartAction(DelayedRunnable(rootView, 67))
                                        .setInterpolator(InterpolatorFactory3.standardInterpolator())
                                        .setDuration(0L)
                                        .alpha(1.0f)
                                        .start()
                                }
                            }
                        }
                        // PRESSED fades the mic container out in 100 ms and runs an end action
                        // with the button and container.
                        LoadState36.PRESSED -> {
                            (owner as RecordBtnAssem).let { button ->
                                button.micContainer?.let { container ->
                                    container.animate().cancel()
                                    container.animate()
                                        .alpha(0.0f)
                                        .setDuration(100L)
                                        .withEndAction(TargetViewRunnable(button, container, 34))
                                        .start()
                                }
                            }
                        }
                        // LOCKED and RECORD_FINISHED share one path: the container fades out, and
                        // the root animator changes no property, so it serves only as a 100 ms
                        // timer for its end action.
                        LoadState36.LOCKED, LoadState36.RECORD_FINISHED -> {
                            (owner as RecordBtnAssem).let { button ->
                                button.micContainer?.let { container ->
                                    container.animate().cancel()
                                    container.animate()
                                        .alpha(0.0f)
                                        .setDuration(100L)
                                        .start()
                                }
                                button.rootView?.let { rootView ->
                                    rootView.animate().cancel()
                                    rootView.animate()
                                        .withEndAction(DelayedRunnable(rootView, 65))
                                        .setDuration(100L)
                                        .start()
                                }
                            }
                        }
                        // HIDDEN drops the root to alpha 0 immediately. A later NORMAL then skips
                        // the icon tint, because the tint check compares against HIDDEN.
                        LoadState36.HIDDEN -> {
                            (owner as RecordBtnAssem).rootView?.let { rootView ->
                                rootView.animate().cancel()
                                rootView.animate()
                                    .setInterpolator(InterpolatorFactory3.standardInterpolator())
                                    .setDuration(0L)
                                    .alpha(0.0f)
                                    .start()
                            }
                        }
                        // DISABLED sets the root to LayoutConfig4.disabledAlpha immediately, with
                        // a start action on the root view.
                        LoadState36.DISABLED -> {
                            (owner as RecordBtnAssem).rootView?.let { rootView ->
                                rootView.animate().cancel()
                                rootView.animate()
                                    .withStartAction(DelayedRunnable(rootView, 66))
                                    .setInterpolator(InterpolatorFactory3.standardInterpolator())
                                    .setDuration(0L)
                                    .alpha(LayoutConfig4.disabledAlpha)
                                    .start()
                            }
                        }
                    }
                    // The state is stored after the animations, so the next emission compares
                    // against it.
                    previousState.element = state
                }
                return
            }
            6 -> {
                // Tag 6 turns the field's horizontal translation into a progress value between 0
                // and 1. Only movement toward the start edge counts: negative in LTR, positive in
                // RTL. With width 300 in LTR, -150 gives 0.5, -450 gives 1.5 clamped to 1, and +20
                // gives 0.
                val translationX = (value as Number).toFloat()
                val isRtl = RtlUtils4.isRtl(owner as View)
                val progress = if (isRtl) {
                    if (translationX <= 0.0f) 0.0f else minOf(1.0f, translationX / (owner as View).width)
                } else {
                    if (translationX >= 0.0f) 0.0f else minOf(1.0f, translationX / (-(owner as View).width))
                }
                // The progress is eased with a decelerate curve and scales a title offset of up to
                // 30 dp in the same direction as the drag: negative in LTR, positive in RTL.
                InterpolatorFactory3.decelerateInterpolator().getInterpolation(progress).let { interpolated ->
                    (target as RecordFieldAssem).titleView?.let { titleView ->
                        val offset = DpConverter2.dpToPx(if (isRtl) 30 else -30) * interpolated
                        ViewAttachTracker.markAttached(titleView)
                        titleView.translationX = offset
                    }
                }
                return
            }
            7 -> {
                // Tag 7 invokes onRecordPlay from the assem's config, with the target view's
                // context, only when the emitted flag is false. A true value is ignored.
                if (!(value as Boolean)) {
                    (owner as RecordFieldAssem).let { assem ->
                        (AssemConfigAccessor.config(assem) as RecordFieldAction)
                            .onRecordPlay.invoke((target as View).context)
                    }
                }
                return
            }
            8 -> {
                // Tag 8 passes 0 when visible and 8 otherwise, the values of View.VISIBLE and
                // View.GONE.
                val visible = value as Boolean
                ViewUtils5.setVisibility(if (visible) 0 else 8, owner as View)
                // Hiding ends both animators, so they jump to their end values instead of running
                // on a gone view. Showing starts them again through startBreathingAnimators.
                if (!visible) {
                    (target as RecordFieldAssem).let { assem ->
                        assem.alphaAnimator?.end()
                        assem.secondaryAnimator?.end()
                    }
                } else {
                    (target as RecordFieldAssem).startBreathingAnimators()
                }
                return
            }
            9 -> {
                // Tag 9 runs paired 300 ms decelerated animations. Showing fades the owner view in
                // to 1 and scales the Lottie view to full size. Hiding fades to 0 and scales to
                // 0.6, with end actions that run only if those animations complete.
                if (value as Boolean) {
                    (owner as View).animate()
                        .withStartAction(DelayedRunnable(owner as View, 18))
                        .alpha(1.0f)
                        .setDuration(300L)
                        .setInterpolator(InterpolatorFactory3.decelerateInterpolator())
                        .start()
                    (target as LottieAnimationView).animate()
                        .scaleX(1.0f)
                        .scaleY(1.0f)
                        .setDuration(300L)
                        .setInterpolator(InterpolatorFactory3.decelerateInterpolator())
                        .start()
                } else {
                    (owner as View).animate()
                        .withEndAction(DelayedRunnable(owner as View, 19))
                        .alpha(0.0f)
                        .setDuration(300L)
                        .setInterpolator(InterpolatorFactory3.decelerateInterpolator())
                        .start()
                    (target as LottieAnimationView).animate()
                        .withEndAction(TargetRunnable(target as LottieAnimationView, 66))
                        .scaleX(0.6f)
                        .scaleY(0.6f)
                        .setDuration(300L)
                        .setInterpolator(InterpolatorFactory3.decelerateInterpolator())
                        .start()
                }
                return
            }
            // Tag 10 sets hover on, then plays the Lottie clip forward while rotating the view to
            // 15 degrees, both over 300 ms. The end action runs with the trash bin assem.
            10 -> {
                (owner as RecordTrashBinAssem).hoverState.setValue(true)
                (target as LottieAnimationView).let { animationView ->
                    animationView.pauseAnimation()
                    // The speed is the clip duration divided by 300, so the whole clip fits the
                    // 300 ms rotation; for example, a 900 ms clip plays at speed 3.
                    animationView.speed = animationView.duration / 300.0f
                    // With a positive speed, playAnimation starts the clip from its beginning.
                    animationView.playAnimation()
                    animationView.animate()?.let { animator ->
                        animator.rotation(15.0f)
                        animator.setDuration(300L)
                        animator.withEndAction(TargetRunnable(owner as RecordTrashBinAssem, 67))
                        animator.start()
                    }
                }
                return
            }
            11 -> {
                (owner as RecordTrashBinAssem).hoverState.setValue(false)
                (target as LottieAnimationView).let { animationView ->
                    animationView.pauseAnimation()
                    // Tag 11 mirrors tag 10. A negative speed plays the clip backward at the same
                    // rate, and resumeAnimation continues from the current frame, so a short hover
                    // reverses from wherever it got to. The rotation returns to 0 with no end
                    // action.
                    animationView.speed = -(animationView.duration / 300.0f)
                    animationView.resumeAnimation()
                    animationView.animate()?.let { animator ->
                        animator.rotation(0.0f)
                        animator.setDuration(300L)
                        animator.start()
                    }
                }
                return
            }
            12 -> {
                // Tag 12 hands the tab visibility to initTabState, which keeps its previous value
                // in the Ref held as target.
                initTabState(value as TabVisibilityState)
                return
            }
            13 -> {
                value as SealedResult<*>
                // Tag 13 ignores any result other than LiveEffectPanelList. The first panel list
                // ends the collection by cancelling the owner scope, even when no matching group
                // or effect is found.
                if (value is LiveEffectPanelList) {
                    value.effectPanelList.let { panels ->
                        panels.find {
                            // The lookup takes the panel whose key is the target's groupKey, then
                            // its effect whose resourceId is selectedResourceId. A miss at either
                            // step skips everything down to the cancel.
                            it.key == (target as BeautyEffectPanel).groupKey
                        }?.effects?.find { selectedEffect ->
                            selectedEffect.resourceId == (target as BeautyEffectPanel).selectedResourceId
                        }?.let { select ->
                            val displayName = select.name
                            (target as BeautyEffectPanel).displayName = displayName
                            (target as BeautyEffectPanel).nameView.text = displayName
                            // The name is updated whenever the effect is found; children are
                            // handled only when the effect has them.
                            select.children?.let { children ->
                                val currentSelectedChildId = (target as BeautyEffectPanel)
                                    .listener
                                    .effectsFor((target as BeautyEffectPanel).sourceKey)
                                    ?.let { effects ->
                                        effects.firstOrNull {
                                            it.parentId == (target as BeautyEffectPanel).selectedResourceId
                                        }?.resourceId
                                    }
                                // The child index comes from the first applied effect from the
                                // listener for sourceKey whose parentId is selectedResourceId.
                                // Failing that, it is the first available child, and failing both,
                                // 0. For children [a, b, c]: applied b gives 1; nothing applied
                                // with only c available gives 2; nothing available gives 0.
                                val selectedIndex = children.indexOfFirst {
                                    it.resourceId == currentSelectedChildId
                                }.let { index ->
                                    if (index >= 0) {
                                        index
                                    } else {
                                        children.indexOfFirst { subItem -> subItem.isAvailable() }.coerceAtLeast(0)
                                    }
                                }
                                // The child at the chosen index goes to onEffectClick, and the
                                // adapter receives the same index together with the whole list.
                                ListProtector.get(children, selectedIndex)
                                (target as BeautyEffectPanel).onEffectClick?.invoke(ListProtector.get(children, selectedIndex))
                                (target as BeautyEffectPanel).itemAdapter.updateSelection(selectedIndex, children)
                            }
                        }
                    }
                    (owner as CoroutineScope).cancel()
                }
                return
            }
            14 -> {
                value as SealedResult<*>
                // Tag 14 follows tag 13 for the multi-guest fragment, with three differences. The
                // name view and effect list provider may be null. The applied child is looked up
                // under categoryId. An unmatched index falls straight back to 0 without checking
                // availability, so children [a, b] with nothing applied select a.
                if (value is LiveEffectPanelList) {
                    value.effectPanelList.let { panels ->
                        val selectedGroup = panels.find {
                            it.key == (target as LiveBeautySubItemMultiGuestFragment).groupKey
                        }
                        selectedGroup?.effects?.find { selectedEffect ->
                            selectedEffect.resourceId == (target as LiveBeautySubItemMultiGuestFragment).selectedResourceId
                        }?.let { select ->
                            val displayName = select.name
                            (target as LiveBeautySubItemMultiGuestFragment).displayName = displayName
                            (target as LiveBeautySubItemMultiGuestFragment).nameView?.text = displayName
                            select.children?.let { children ->
                                val currentSelectedChildId = (target as LiveBeautySubItemMultiGuestFragment)
                                    .effectListProvider
                                    ?.effectsFor(
                                        (target as LiveBeautySubItemMultiGuestFragment).categoryId
                                    )
                                    ?.let { effects ->
                                        effects.find {
                                            it.parentId == (target as LiveBeautySubItemMultiGuestFragment).selectedResourceId
                                        }?.resourceId
                                    }
                                // indexOfFirst returns -1 when no child matches, and coerceAtLeast
                                // turns that into 0.
                                val selectedIndex = children.indexOfFirst {
                                    it.resourceId == currentSelectedChildId
                                }.coerceAtLeast(0)
                                ListProtector.get(children, selectedIndex)
                                (target as LiveBeautySubItemMultiGuestFragment).onEffectClick?.invoke(ListProtector.get(children, selectedIndex))
                                (target as LiveBeautySubItemMultiGuestFragment).adapter.updateSelection(selectedIndex, children)
                            }
                        }
                    }
                    (owner as CoroutineScope).cancel()
                }
                return
            }
            15 -> {
                // Tag 15 casts the value to Boolean but does not use it. Every emission sets the
                // visibility holder to SHOW and invokes the owner callback with the fade-in event
                // name and -1.
                value as Boolean
                (target as MutableValueHolder).setValue(EffectVisibility.SHOW)
                (owner as Function2<String, Int, Unit>)
                    .invoke("effects_scroll_wheel_icon_fade_in", -1)
                return
            }
            16 -> {
                // Tag 16 animates the send icon. When the UI state is shown, its height runs from
                // the current value to dpToPx(36), or to 0 when the value is false; otherwise its
                // alpha runs to 1 or 0. The previous animator of the same kind is cancelled first,
                // and the new one is stored so a later emission can cancel it.
                val enabled = value as Boolean
                (owner as SendButtonAssemV2).let { button ->
                    if ((AssemConfigAccessor.uiState(button).value as SendButtonUiState).isShow) {
                        button.scaleAnimator?.cancel()
                        target.let { iconView ->
                            val icon = iconView as TuxIconView
                            val startHeight = icon.height
                            val targetHeight = if (enabled) {
                                DimensionUtils2.pxToInt(
                                    DpConverter2.dpToPx(36)
                                )
                            } else {
                                0
                            }
                            // For example, enabling a collapsed icon animates its height from 0 up
                            // to the dpToPx(36) size, and disabling a full icon animates it back
                            // down to 0.
                            val animator = ValueAnimator.ofInt(startHeight, targetHeight)
                            animator.setDuration(0L)
                            animator.addUpdateListener(HeightUpdateListener(icon, 39))
                            animator.start()
                            button.scaleAnimator = animator
                        }
                    } else {
                        button.alphaAnimator?.cancel()
                        target.let { iconView ->
                            val icon = iconView as TuxIconView
                            val alphaAnimator = ValueAnimator.ofFloat(
                                icon.alpha,
                                if (enabled) 1.0f else 0.0f
                            )
                            alphaAnimator.setDuration(0L)
                            alphaAnimator.addUpdateListener(AlphaUpdateListener(button, 89))
                            alphaAnimator.start()
                            button.alphaAnimator = alphaAnimator
                        }
                    }
                }
                return
            }
            17 -> {
                // Tag 17 handles the enabled flag. True resets the alpha and scale states to 1.
                // False cancels any running height animator before the icon's layout is forced to
                // a square, so a late animation frame cannot overwrite the size.
                val enabledInput = value as Boolean
                (owner as SendButtonAssemV2).let { button ->
                    if (enabledInput) {
                        button.alphaState.setValue(1.0f)
                        button.scaleState.setValue(1.0f)
                    } else {
                        button.scaleAnimator?.cancel()
                        target.let { iconView ->
                            val icon = iconView as TuxIconView
                            val layoutParams = icon.getLayoutParams()
                            // The same size as tag 16's target height is used for both width and
                            // height.
                            val size = DimensionUtils2.pxToInt(DpConverter2.dpToPx(36))
                            layoutParams.width = size
                            layoutParams.height = size
                            ViewUtils5.setLayoutParamsSafe(icon, layoutParams)
                        }
                    }
                }
                return
            }
            18 -> {
                // Tag 18 opens the redirect schema through SmartRouter first, then reports the
                // click, and finally sets the page tracker's page name to "next".
                value as RedirectAction
                SmartRouter.buildRoute(
                    FragmentUtils2.context(owner as StellarFragment),
                    value.schema
                ).open()
                (owner as StellarFragment).let { fragment ->
                    val schema = value.schema
                    val business = value.business
                    try {
                        val uri = UriProtector.parse(schema)
                        "${uri.scheme}://${uri.host}"
                    } catch (_: Throwable) {
                        null
                    }.let { domain ->
                        val pageTracker = fragment.viewModel10.pageTracker
                        // Merging with + builds a new map in which these four keys override any
                        // same-named tracking params.
                        pageTracker.reportEvent(
                            "rd_pipo_redirect",
                            pageTracker.trackingParams +
                                linkedMapOf(
                                    "event_type" to "click",
                                    "schema" to schema,
                                    "business" to business,
                                    "prefix" to domain
                                )
                        )
                    }
                }
                (owner as StellarFragment)
                    .viewModel10
                    .pageTracker
                    .pageName = "next"
                return
            }
            19 -> {
                // Tag 19 hands each effect result to onEffectsChanged.
                onEffectsChanged(value as SealedResult<out LiveEffect>)
                return
            }
            20 -> {
                value as SealedResult<*>
                if (value is CategoryEffectList) {
                    // Tag 20 reacts only to the "multi" category. A list is passed to the listener
                    // as a new ArrayList, and then the target scope is cancelled. A fetch error
                    // for that category cancels without any callback. Other categories and result
                    // types leave the collection running.
                    if (value.category == "multi") {
                        (owner as IEffectPlatformBaseListener).onSuccess(ArrayList(value.effects))
                        (target as CoroutineScope).cancel()
                    }
                } else if (value is FetchEffectCategoryError) {
                    if (value.category == "multi") {
                        (target as CoroutineScope).cancel()
                    }
                }
                return
            }
            21 -> {
                value as SealedResult<*>
                if (value is CategoryEffectList) {
                    value.effects.let { effects ->
                        val isCooldownExpired = EffectRepository2.isCooldownExpired("background")
                        if (isCooldownExpired) {
                            // Blocked resource ids are removed before picking the first effect
                            // that is a background candidate inside its time window. At most that
                            // one effect is recorded through addEntry and applied to the
                            // background view model.
                            val allowedEffects = effects.filter { effect ->
                                !BeautyPreferences.INSTANCE
                                    .blockedResourceIds()
                                    .contains(effect.resourceId)
                            }
                            allowedEffects.firstOrNull { effect ->
                                effect.isBackgroundCandidate() &&
                                    EffectRepository2.isWithinTimeWindow(effect)
                            }?.let { candidate ->
                                EffectResult(
                                    candidate,
                                    0L,
                                    0L,
                                    EffectSource2.BACKGROUND_INSERT,
                                    EffectRepository2.isLiveBackgroundEffect(candidate)
                                ).let { result ->
                                    EffectRepository2.addEntry(result)
                                    // The effect is read back from the result as nullable, and
                                    // applying it is skipped when it is null.
                                    result.effect?.let { effect ->
                                        (target as BgEffectViewModel).applyBackgroundEffect(effect, null)
                                    }
                                }
                            }
                        }
                    }
                    (owner as CoroutineScope).cancel()
                }
                return
            }
            else -> return
        }
    }

    /**
     * Publishes the record-button state as the inverse of element.visible and sends the
     * effect-button data. The data's first flag is true when visible is true and visibility is
     * HIDE. Its second flag is true on the first call or when visible is unchanged. Example:
     * previous visible false, new visible true with HIDE gives record state false and data (true,
     * false).
     */
    suspend fun initTabState(element: TabVisibilityState) {
        val viewModel = owner as CreateTabBottomBtnViewModel
        val previous = target as Ref.ObjectRef<TabVisibilityState?>
        val last = previous.element
        val isRecordButtonVisible = element.visible
        // The leading false/true in OutputCombine mirrors the record-button state published below;
        // only effectBtnShowData is read from it afterwards.
        val showData = OutputCombine(
            !isRecordButtonVisible,
            BottomCreateEffectBtnShowData(
                isRecordButtonVisible && element.visibility == EntryVisibility.HIDE,
                last == null || last.visible == isRecordButtonVisible
            )
        )
        ToolsLog.logWithTag(LogTags.DEFAULT, "CreateTabBottomBtnViewModel", "onInit, $element, $showData")
        viewModel.showRecordBtnState.setValue(!isRecordButtonVisible)
        viewModel.effectBtnShowState.setValue(showData.effectBtnShowData)
        // The element is saved last, so the next call compares against it rather than against the
        // state before it.
        previous.element = element
    }

    /**
     * Updates the sticker shortcut widget only while it is showing. A FirstPanelList stops the
     * refresh icon's animation, shows content, builds the panel, selects an effect and scrolls to
     * it. A FetchError stops the refresh icon's animation and shows the error view. Other results
     * are ignored.
     */
    suspend fun onEffectsChanged(effects: SealedResult<out LiveEffect>) {
        when (effects) {
            is FirstPanelList -> {
                (owner as StickerShortCutWidget).let { widget ->
                    if (widget.isShowing()) {
                        (widget.refreshIcon.value as View).clearAnimation()
                        (widget.errorView.value as StateLayout).showContent()
                        (target as CoroutineScope).async {
                            // Awaiting the async block suspends until showPanelBlock returns in
                            // the target scope, so the selection and scroll below run only after
                            // it.
                            widget.showPanelBlock(effects)
                        }.await()
                        val pendingEffect = widget.pendingEffect
                        // The pending effect wins only when the widget is initialized, the pending
                        // effect is set and its isReady() is false. Otherwise the default effect
                        // is selected, with false as the third argument.
                        if (widget.isInitialized && pendingEffect != null && !pendingEffect.isReady()) {
                            widget.adapter.setSelection(widget.effectList, widget.pendingEffect, true)
                        } else {
                            widget.adapter.setSelection(widget.effectList, widget.defaultEffect, false)
                        }
                        widget.shouldScrollToInsert.let { shouldScroll ->
                            val index = (if (shouldScroll) {
                                widget.effectList.indexOf(widget.pendingEffect)
                            } else {
                                widget.effectList.indexOf(widget.defaultEffect)
                            }).let { position ->
                                if (position < 0) 0 else position
                            }
                            // The offset (recycler width minus item width) / 2 centers the item;
                            // for example, 1080 and 200 give 440. A negative result, when the item
                            // is wider than the list, is clamped to 0.
                            widget.layoutManager.scrollToPositionWithOffset(
                                index,
                                ((widget.recyclerView.value as View).width - widget.itemWidth)
                                    .div(2)
                                    .let { offset ->
                                        if (offset >= 0) offset else 0
                                    }
                            )
                        }
                        // Both fields are cleared only on this path. When the widget is not
                        // showing, the pending effect and scroll flag carry over to the next list.
                        widget.shouldScrollToInsert = false
                        widget.pendingEffect = null
                    }
                }
            }
            is FetchError -> {
                (owner as StickerShortCutWidget).let { widget ->
                    if (widget.isShowing()) {
                        (widget.refreshIcon.value as View).clearAnimation()
                        (widget.errorView.value as StateLayout).showError()
                    }
                }
            }
            else -> Unit
        }
    }
}
