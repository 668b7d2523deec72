/*
 * No-argument function that resolves the PriorityAbility from the ability scope of the given
 * MUFQuickDMBoxTrigger. It passes null as the last argument and returns the registry's result as
 * is.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.PriorityAbility;

import kotlin.jvm.functions.Function0;

public final class MUFQuickDMBoxPriorityGetter extends LambdaBase implements Function0 {
    public final MUFQuickDMBoxTrigger trigger;

    public MUFQuickDMBoxPriorityGetter(MUFQuickDMBoxTrigger mUFQuickDMBoxTrigger) {
        super(0);
        this.trigger = mUFQuickDMBoxTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), PriorityAbility.class, null);
    }
}
