/*
 * Returns the valid tag map of a FeedPriorityContainer's policy ability, or null when it has none.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class HolderPolicySecondaryProvider extends Lambda implements Function0<ValidTagMap> {

    public final FeedPriorityContainer holder;

    public HolderPolicySecondaryProvider(FeedPriorityContainer priorityContainer) {
        super(0);
        this.holder = priorityContainer;
    }

    @Override
    public final ValidTagMap invoke() {
        // The holder's policyAbility field is read at call time, so a later assignment is seen.
        IFcpPolicyAbility ability = holder.policyAbility;
        return ability == null ? null : ability.getValidTagMap();
    }
}
