/*
 * Zero-argument function that looks up the InteractAreaCommonAbility in the ability scope of the
 * held AntiAddictionVideoAssemTrigger whenever it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionVideoAssemTrigger;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AntiAddictionAbilityLambda extends Lambda implements Function0 {
    public final AntiAddictionVideoAssemTrigger trigger;

    @Override
    public final Object invoke() {
        // The lookup runs on every call, and its result is not stored in this object.
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), InteractAreaCommonAbility.class, null);
    }

    public AntiAddictionAbilityLambda(AntiAddictionVideoAssemTrigger antiAddictionVideoAssemTrigger) {
        super(0);
        this.trigger = antiAddictionVideoAssemTrigger;
    }
}
