/*
 * Returns the priority ids of a FeedPriorityContainer's policy ability, or null when it has none.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class HolderPolicyPrimaryProvider extends Lambda implements Function0<PriorityIds> {

    public final FeedPriorityContainer holder;

    public HolderPolicyPrimaryProvider(FeedPriorityContainer priorityContainer) {
        super(0);
        this.holder = priorityContainer;
    }

    @Override
    public final PriorityIds invoke() {
        // The holder's policyAbility field is read fresh on each call, so a later assignment is
        // seen.
        IFcpPolicyAbility ability = holder.policyAbility;
        return ability == null ? null : ability.getPriorityIds();
    }
}
