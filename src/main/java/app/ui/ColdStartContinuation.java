/*
 * Task continuation that runs when the earlier task ends, inside a trace section. If the friends
 * tab is enabled, it refreshes red-dot state through the A/B test manager. Otherwise it runs the
 * owner's cold-start task for the account-switch source. It returns Unit.
 */
package app.ui;

import kotlin.Unit;

public final class ColdStartContinuation<TTaskResult, TContinuationResult> implements Continuation2 {
    public final ColdStartOwner owner;

    public ColdStartContinuation(ColdStartOwner owner) {
        this.owner = owner;
    }

    @Override
    public final Object then(Task task) {
        TraceSection.begin("FriendsTabDelegateServiceImpl@af9f.initialize$4");

        // The task argument is never read, so only the config flag chooses the branch.
        if (FriendsTabConfig.isFriendsTabEnabled()) {
            AbTestManager.instance.refreshOnSwitch(RedDotSource.SWITCH_ACCOUNT);
        } else {
            owner.runColdStartTaskV2(false, RedDotSource.SWITCH_ACCOUNT);
        }

        Unit unit = Unit.INSTANCE;
        TraceSection.end("FriendsTabDelegateServiceImpl@af9f.initialize$4");
        return unit;
    }
}
