/*
 * Page-change listener that resets the quick-mention panel whenever a page is selected. It
 * dismisses the panel if it is shown and sets the view model state back to INIT. If the current
 * aweme has a recent mention candidate, it also launches a coroutine on the IO dispatcher. All
 * other callbacks do nothing.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwnerKt;

import com.bytedance.assem.arch.viewModel.AssemViewModel;
import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionLogicComponent;
import com.ss.android.ugc.aweme.comment.quickmention.QuickMentionVM;
import com.ss.android.ugc.aweme.feed.assem.ability.IFeedPanelPlatformAbility;
import com.ss.android.ugc.aweme.profile.model.User;

public final class QuickMentionPageListener implements PageChangeListener10 {
    public final QuickMentionLogicComponent component;

    public QuickMentionPageListener(QuickMentionLogicComponent component) {
        this.component = component;
    }

    @Override
    public final void onBeforePageChange() {
    }

    @Override
    public final void onPageScrollStateChanged(int i) { }

    @Override
    public final void onPageScrolled(int i, float f2, int iPx) { }

    @Override
    public final void onPageScrolledEnd(int i, float f2, int iPx) { }

    @Override
    public final void onPageSelected(int i) {
        QuickMentionState qmState = (QuickMentionState)((AssemViewModel)component.quickMentionViewModel.getValue()).getState();
        PanelEvent panelEvent = qmState.showQuickMention;

        // Dismissal happens only when the previous state was SHOW. That state must be read before
        // updateState, which overwrites it with INIT.
        if (panelEvent == PanelEvent.SHOW) {
           QuickMentionThresholdHolder.getService().dismiss();
        }

        ((QuickMentionVM)component.quickMentionViewModel.getValue()).updateState(PanelEvent.INIT);
        IFeedPanelPlatformAbility ability = (IFeedPanelPlatformAbility)component.abilityRef.getValue();

        // A missing ability passes null to the candidate lookup instead of skipping the lookup.
        User user = QuickMentionCandidateKt.getRecentMentionCandidate(ability != null ? ability.getCurrentAweme() : null);

        if (user != null) {
            // Runs in the component's lifecycle scope, so the work is bound to that lifecycle.
            // QuickMentionLambda receives the candidate user.
            CoroutineLauncher6.launch(LifecycleOwnerKt.getLifecycleScope(component), CoroutineDispatchers.ioDispatcher, null, new QuickMentionLambda(user, null), 2);
        }
    }

    @Override
    public final void onPageSelected(int i, boolean bool) { }

    @Override
    public final void onPageUnSelected(PageInfo4 pageInfo) { }

    @Override
    public final void onScrollToItemStart(int i) { }

    @Override
    public final void onScrollToItemStart(int i, boolean bool) { }
}
