/*
 * Looks up the BottomBarPriorityAbility in the ability scope of the desc view's assem through
 * AbilityRegistry, repeating the lookup on every invoke and passing null as the third argument.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class BottomBarPriorityAbilityGetter extends Lambda implements Function0 {
    public final VideoDescView descView;

    public BottomBarPriorityAbilityGetter(VideoDescView videoDescView) {
        super(0);
        this.descView = videoDescView;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.descView.descAssem), BottomBarPriorityAbility.class, null);
    }
}
