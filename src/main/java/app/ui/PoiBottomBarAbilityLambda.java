/*
 * Supplier that, when invoked, looks up the BottomBarPriorityAbility registered in the ability
 * scope of the held trigger. The lookup runs again on every invocation; nothing is cached.
 */
package app.ui;

import com.ss.android.ugc.aweme.poi.anchor.banner.PoiReTagBottomBarAssemTrigger;
import com.ss.android.ugc.feed.platform.container.protocol.priority.BottomBarPriorityAbility;

import kotlin.jvm.functions.Function0;

public final class PoiBottomBarAbilityLambda extends LambdaBase implements Function0 {
    public final PoiReTagBottomBarAssemTrigger trigger;

    public PoiBottomBarAbilityLambda(PoiReTagBottomBarAssemTrigger poiReTagBottomBarAssemTrigger) {
        super(0);
        trigger = poiReTagBottomBarAssemTrigger;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AbilityRegistry.getAbility(AbilityRegistry.getScope(trigger), BottomBarPriorityAbility.class, null);
    }
}
