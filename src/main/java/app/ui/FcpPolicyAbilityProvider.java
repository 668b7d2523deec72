/*
 * A zero-argument function object that looks up the IFcpPolicyAbility in the ability scope of the
 * captured VideoTagContainer.
 */
package app.ui;

import com.ss.android.ugc.feed.platform.cell.interact.info.horiontag.VideoTagContainer;
import com.ss.android.ugc.feed.platform.componentmanager.IFcpPolicyAbility;

import kotlin.jvm.functions.Function0;

public final class FcpPolicyAbilityProvider extends Lambda
        implements Function0 {
    public final VideoTagContainer container;

    public FcpPolicyAbilityProvider(VideoTagContainer videoTagContainer) {
        super(0);
        this.container = videoTagContainer;
    }

    @Override
    public final Object invoke() {
        // The scope and the ability are resolved again on every invoke, and nothing is cached
        // here.
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.container), IFcpPolicyAbility.class, null);
    }
}
