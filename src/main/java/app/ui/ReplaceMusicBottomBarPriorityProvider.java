/*
 * Supplies the bottom-bar priority ability registered in the scope of the captured replace-music
 * trigger, so callers can defer the lookup until they need it.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.bottom.bar.ReplaceMusicBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class ReplaceMusicBottomBarPriorityProvider extends LambdaBase implements Function0 {
    public final ReplaceMusicBottomBarAssemTrigger trigger;

    public ReplaceMusicBottomBarPriorityProvider(ReplaceMusicBottomBarAssemTrigger replaceMusicBottomBarAssemTrigger) {
        super(0);
        this.trigger = replaceMusicBottomBarAssemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
