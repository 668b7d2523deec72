/*
 * No-argument function that looks up the FeedBottomButtonAbility in the ability scope of the given
 * QuickDMEntranceTrigger. It passes null as the third argument and returns the registry's answer.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.story.QuickDMEntranceTrigger;
import com.ss.android.ugc.feed.platform.container.info.button.FeedBottomButtonAbility;

import kotlin.jvm.functions.Function0;

public final class QuickDMButtonAbilityGetter extends LambdaBase implements Function0 {
    public final QuickDMEntranceTrigger trigger;

    public QuickDMButtonAbilityGetter(QuickDMEntranceTrigger quickDMEntranceTrigger) {
        super(0);
        this.trigger = quickDMEntranceTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), FeedBottomButtonAbility.class, null);
    }
}
