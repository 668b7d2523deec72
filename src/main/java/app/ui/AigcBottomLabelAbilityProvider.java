/*
 * Zero-argument supplier that, on every invoke, resolves the owner of the wrapped
 * AIGCBottomLabelTriggerAssem and returns the InteractAreaCommonAbility that AbilityFinder finds
 * for it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;
import com.ss.android.ugc.feed.platform.cell.interact.info.bottomlabel.label.AIGCBottomLabelTriggerAssem;

import kotlin.jvm.functions.Function0;

public final class AigcBottomLabelAbilityProvider extends BaseLambda implements Function0<InteractAreaCommonAbility> {
    public final AIGCBottomLabelTriggerAssem assem;

    public AigcBottomLabelAbilityProvider(AIGCBottomLabelTriggerAssem aIGCBottomLabelTriggerAssem) {
        // The 0 matches the arity of Function0.
        super(0);
        this.assem = aIGCBottomLabelTriggerAssem;
    }

    @Override
    public final InteractAreaCommonAbility invoke() {
        return (InteractAreaCommonAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.assem), InteractAreaCommonAbility.class, null);
    }
}
