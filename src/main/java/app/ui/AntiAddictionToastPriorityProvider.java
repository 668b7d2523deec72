/*
 * Supplies the bottom-bar priority ability found in the scope of the captured anti-addiction toast
 * trigger, deferring the lookup until it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.addiction.AntiAddictionToastAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class AntiAddictionToastPriorityProvider extends LambdaBase implements Function0 {
    public final AntiAddictionToastAssemTrigger trigger;

    public AntiAddictionToastPriorityProvider(AntiAddictionToastAssemTrigger antiAddictionToastAssemTrigger) {
        super(0);
        this.trigger = antiAddictionToastAssemTrigger;
    }

    @Override
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(this.trigger), BottomBarPriorityAbility.class, null);
    }
}
