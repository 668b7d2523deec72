/*
 * Zero-argument lambda returning the InteractAreaCommonAbility registered in the scope of the
 * captured post-roll countdown label assem, passing null as the final argument.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.PostRollCountDownLabelTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class PostRollCountDownAbilityProvider extends LambdaBase implements Function0 {
    public final PostRollCountDownLabelTriggerAssem assem;

    @Override
    public final Object invoke() {
        // The lookup runs afresh on each invoke.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.assem), InteractAreaCommonAbility.class, null);
    }

    public PostRollCountDownAbilityProvider(PostRollCountDownLabelTriggerAssem assem) {
        super(0);
        this.assem = assem;
    }
}
