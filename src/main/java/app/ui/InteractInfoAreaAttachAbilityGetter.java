/*
 * Looks up InteractInfoAreaAttachAbility in the ability scope of the desc view's assem through
 * AbilityRegistry, repeating the lookup on each call and passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.InteractInfoAreaAttachAbility;

import kotlin.jvm.functions.Function0;

public final class InteractInfoAreaAttachAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public InteractInfoAreaAttachAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.descView.descAssem), InteractInfoAreaAttachAbility.class, null);
    }
}
