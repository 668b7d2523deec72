/*
 * Zero-argument supplier that, each time it is invoked, asks AbilityFinder for the
 * InteractAreaCommonAbility registered on the owner of the wrapped AdAIGCBottomLabelTriggerAssem,
 * and returns the result cast to that type.
 */
package app.ui;

import com.ss.android.ugc.aweme.commercialize.feed.assem.bottomlabel.AdAIGCBottomLabelTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class AdAigcBottomLabelAbilityProvider extends BaseLambda implements Function0<InteractAreaCommonAbility> {
    public final AdAIGCBottomLabelTriggerAssem assem;

    public AdAigcBottomLabelAbilityProvider(AdAIGCBottomLabelTriggerAssem adAIGCBottomLabelTriggerAssem) {
        // The 0 matches the zero-argument Function0 this class implements.
        super(0);
        this.assem = adAIGCBottomLabelTriggerAssem;
    }

    @Override
    public final InteractAreaCommonAbility invoke() {
        return (InteractAreaCommonAbility) AbilityFinder.findAbility(AbilityFinder.getOwner(this.assem), InteractAreaCommonAbility.class, null);
    }
}
