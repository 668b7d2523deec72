/*
 * No-argument function that resolves the FeedBottomButtonAbility from the ability scope of the
 * given MUFQuickDMBoxTrigger. It passes null as the third argument and returns whatever the
 * registry returns.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.quickreply.MUFQuickDMBoxTrigger;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;

import kotlin.jvm.functions.Function0;

public final class MUFQuickDMBoxButtonAbilityGetter extends LambdaBase implements Function0 {
    public final MUFQuickDMBoxTrigger trigger;

    public MUFQuickDMBoxButtonAbilityGetter(MUFQuickDMBoxTrigger mUFQuickDMBoxTrigger) {
        super(0);
        this.trigger = mUFQuickDMBoxTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), FeedBottomButtonAbility.class, null);
    }
}
