/*
 * Supplier bound to one follow-button trigger that resolves the PriorityAbility available in that
 * trigger's scope. Each invoke looks the scope up again through AbilityResolver rather than
 * caching it, and passes null as the third argument; the result is cast to PriorityAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.ffpbutton.FollowButtonFFPTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.jvm.functions.Function0;

public final class FollowButtonPriorityProvider extends LambdaBase implements Function0<PriorityAbility> {
    public final FollowButtonFFPTrigger trigger;

    public FollowButtonPriorityProvider(FollowButtonFFPTrigger followButtonFFPTrigger) {
        super(0);
        this.trigger = followButtonFFPTrigger;
    }

    @Override
    public final PriorityAbility invoke() {
        return (PriorityAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.trigger), PriorityAbility.class, null);
    }
}
