/*
 * A zero-argument function that looks up the InteractAreaCommonAbility in the scope of the stored
 * POI bottom label trigger assem each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.bottomlabel.PoiCreatorBottomLabelTriggerAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class PoiLabelTriggerInvoker extends LambdaBase implements Function0 {
    public final PoiCreatorBottomLabelTriggerAssem assem;

    public PoiLabelTriggerInvoker(PoiCreatorBottomLabelTriggerAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        // Nothing is cached, so every invoke repeats both the scope resolution and the ability
        // lookup.
        return AbilityResolver.getAbility(AbilityResolver.getScope(assem), InteractAreaCommonAbility.class, null);
    }
}
