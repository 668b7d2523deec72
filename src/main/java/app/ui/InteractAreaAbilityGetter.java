/*
 * A no-argument supplier that, on each invoke, takes the assem's ability host and looks up
 * InteractAreaCommonAbility from it through AbilityResolver.
 */
package app.ui;

import com.ss.android.ugc.aweme.translation.ui.TranslationControlsAssem;
import com.ss.android.ugc.feed.platform.cell.interact.InteractAreaCommonAbility;

import kotlin.jvm.functions.Function0;

public final class InteractAreaAbilityGetter extends LambdaBase implements Function0 {
    public final TranslationControlsAssem assem;

    @Override
    public final Object invoke() {
        // The value from abilityHostLazy is cast to SearchTreeEntry, so a host of another type
        // throws; the lookup itself is passed null as its last argument.
        return AbilityResolver.getAbility((SearchTreeEntry) this.assem.abilityHostLazy.getValue(), InteractAreaCommonAbility.class, null);
    }

    public InteractAreaAbilityGetter(TranslationControlsAssem translationControlsAssem) {
        super(0);
        this.assem = translationControlsAssem;
    }
}
