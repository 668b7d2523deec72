/*
 * Supplier bound to one video relation-button trigger that resolves the PriorityAbility available
 * in that trigger's scope. Each invoke looks the scope up again through AbilityResolver, passes
 * null as the third argument, and casts the result to PriorityAbility.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.relationbtn.VideoRelationBtnTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PriorityAbilityProvider extends LambdaBase implements Function0<PriorityAbility> {
    public final VideoRelationBtnTrigger trigger;

    public PriorityAbilityProvider(VideoRelationBtnTrigger videoRelationBtnTrigger) {
        super(0);
        this.trigger = videoRelationBtnTrigger;
    }

    @Override
    public final PriorityAbility invoke() {
        return (PriorityAbility) AbilityResolver.getAbility(AbilityResolver.getScope(this.trigger), PriorityAbility.class, null);
    }
}
