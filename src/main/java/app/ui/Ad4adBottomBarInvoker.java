/*
 * A zero-argument function that resolves the BottomBarPriorityAbility from the scope of the stored
 * ad trigger each time it is invoked.
 */
package app.ui;

import com.ss.android.ugc.aweme.ad.feed.ad4ad.Ad4adBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class Ad4adBottomBarInvoker extends LambdaBase implements Function0 {
    public final Ad4adBottomBarAssemTrigger trigger;

    public Ad4adBottomBarInvoker(Ad4adBottomBarAssemTrigger trigger) {
        super(0);
        this.trigger = trigger;
    }

    @Override
    public final Object invoke() {
        // The trigger is captured at construction, so the lookup runs lazily against whatever
        // scope the trigger has when invoke is called.
        return AbilityResolver.getAbility(AbilityResolver.getScope(trigger), BottomBarPriorityAbility.class, null);
    }
}
