/*
 * Helpers for feed cell triggers: waitForLayout delays work until a slot's view is attached,
 * isEligible runs a trigger through share blocking, excluded types and setting-driven rules,
 * bindTrigger binds a trigger only when the cell's page allows it, and subscribeSelect picks the
 * selection events by a setting. The methods share no state, and each reads its settings when
 * called.
 */
package app.ui

import androidx.lifecycle.LifecycleOwner
import com.bytedance.assem.arch.core.Assembler
import com.bytedance.assem.arch.reused.ReusedAssem
import com.bytedance.assem.arch.reused.ReusedUIAssem
import com.ss.android.ugc.aweme.feed.adapter.VideoViewModel
import com.ss.android.ugc.aweme.feed.assem.ability.IVideoCellAbility
import com.ss.android.ugc.aweme.feed.assem.live.LiveNoticeCTAButtonTrigger
import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnTrigger
import com.ss.android.ugc.aweme.feed.assem.story.FeedStoryTagTriggerV2
import com.ss.android.ugc.aweme.feed.assem.story.FeedStoryTagTriggerV2ForGenreTagContainer
import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceTrigger
import com.ss.android.ugc.aweme.feed.model.VideoItemParams
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi
import com.ss.android.ugc.feed.platform.cell.BaseCellSlotComponent
import com.ss.android.ugc.feed.platform.cell.BaseCellTriggerComponent
import com.ss.android.ugc.feed.platform.cell.interact.info.UpvoteVideoTrigger
import com.ss.android.ugc.feed.platform.cell.interact.next.standardized.assem.FcpContainerAssem
import com.ss.android.ugc.feed.platform.cell.trigger.AbsComponentTrigger
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoBottomLabelProtocol
import com.ss.android.ugc.feed.platform.container.protocol.priority.VideoTagCategoryProtocol
import kotlin.jvm.internal.AwS466S0200000_11

object ActiveChecker {

    fun waitForLayout(
        component: BaseCellSlotComponent<*>,
        function: () -> Unit
    ) {
        // A view with no parent is not attached yet, so the function is handed to a
        // SwitchGlobalLayoutListener on its tree observer; an attached view runs it at once.
        if (component.view.parent == null) {
            ViewUtils5.addGlobalLayoutOnce(
                component.view.viewTreeObserver,
                SwitchGlobalLayoutListener(function, component, 1)
            )
        } else {
            function.invoke()
        }
    }

    fun isEligible(trigger: LifecycleOwner, isActive: Boolean): Boolean {
        // A trigger that the share service reports as blocked, or that is any of the seven
        // excluded types, returns false whatever isActive is.
        if (!IInternalShareApi.getInstance().getShareService().isShareBlocked(trigger)
            && (trigger !is UpvoteVideoTrigger)
            && (trigger !is VideoRelationBtnTrigger)
            && (trigger !is QuickDMEntranceTrigger)
            && (trigger !is FeedStoryTagTriggerV2)
            && (trigger !is FeedStoryTagTriggerV2ForGenreTagContainer)
            && (trigger !is FcpContainerAssem)
            && (trigger !is LiveNoticeCTAButtonTrigger)
        ) {
            // The first matching rule wins, and the three false rules come first: an active
            // ActiveStateCheck that is also an AbsComponentTrigger gets false even with the
            // experiment on.
            if (trigger is ActiveStateCheck && trigger.isActive()) return false
            if (trigger is PlaybackGate && trigger.shouldPlay()) return false
            if (trigger is VideoBottomLabelProtocol && !BottomLabelVisibilityGate.isEnabled()) return false
            // These true rules ignore isActive: a PriorityProtocol trigger with the holder setting
            // at 1 returns true even when isActive is false. Setting values are cast to Number, so
            // they must be numeric.
            if (trigger is AbsComponentTrigger && FeedInactiveFlag.isExperimentEnabled()) return true
            if (trigger is BaseCellTriggerComponent && FeedInactiveFlag.isExperimentEnabled()) return true
            if (trigger is BottomBarPriorityProtocol && (FeedBannerInactiveOptHolder.setting.value as Number).toInt() == 0) return true
            if (trigger is VideoTagCategoryProtocol && (ExperimentSetting4995.setting.value as Number).toInt() == 0) return true
            if (trigger is PriorityProtocol && (FeedBottomButtonInactiveHolder.setting.value as Number).toInt() == 1) return true
            // Only a trigger that matches no rule above falls back to the caller's isActive.
            if (isActive) return true
        }
        return false
    }


    fun bindTrigger(
        builder: Assembler,
        assem: ReusedUIAssem<*>,
        init: AnnotationBuilder.() -> Unit
    ) {
        val annotation = AnnotationBuilder().apply(init)
        // An explicit component wins; otherwise a new instance of the class resolved from host is
        // made, and it must be a BaseCellTriggerComponent.
        val trigger = annotation.component ?: ClassResolver.resolve(
            annotation.host
        ).newInstance() as BaseCellTriggerComponent
        // Nothing is bound when the assem's scope has no IVideoCellAbility or there are no page
        // params; the inner return leaves bindTrigger when isPageAllowedAt rejects the params and
        // cell position.
        AbilityRegistry.getAbility(
            AbilityRegistry.getScope(assem),
            IVideoCellAbility::class.java,
            null
        )?.let { ability ->
            ability.getPageParams()
                ?.let { params ->
                    if (!trigger.isPageAllowedAt(params, ability.getCellPosition())) return
                    builder.hG2(assem, CellTriggerBinder2(trigger, annotation))
                }
        }
    }

    /**
     * T must be a ReusedAssem that is also an ItemBinder3 of VideoItemParams and a FeedCellView;
     * the result is the subscription made by whichever branch UnifyTiming selects.
     */
    fun <T : ReusedAssem<*>> subscribeSelect(
        assem: T, vm: VideoViewModel, onSelected: () -> Unit
    ): Subscription3 where T : ItemBinder3<VideoItemParams>, T : FeedCellView = when ((UnifyTiming.setting.value as Number)
        .toInt()) {
        // Only the value 0 adds DecisionMakeEventProperty and uses SelectedEventCallback; any
        // other value, such as 1, takes the two-property branch below. Both branches build the
        // dispatcher callback from vm.usedInReusedScene.
        0 -> {
            assem.selectSubscribe(
                vm,
                HolderSelectedEventProperty3,
                StoryPageSelectedEventProperty2,
                DecisionMakeEventProperty,
                vm.usedInReusedScene.let { dispatcherProvider ->
                    DispatcherProvider2.createCallback(
                        dispatcherProvider = dispatcherProvider
                    )
                },
                null,
                SelectedEventCallback(assem, onSelected, 1)
            )
        }

        else -> {
            assem.selectSubscribe(
                vm,
                HolderSelectedEventProperty22,
                StoryPageSelectedEventProperty22,
                vm.usedInReusedScene.let { dispatcherProvider ->
                    DispatcherProvider2.createCallback(
                        dispatcherProvider = dispatcherProvider
                    )
                },
                null,
                AwS466S0200000_11(assem, onSelected, 2)
            )
        }
    }

}
