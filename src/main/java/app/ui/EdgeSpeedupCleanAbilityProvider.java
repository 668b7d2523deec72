/*
 * Zero-argument function that fetches IFeedCleanAbility from the scope of the edge speedup
 * assembly. The lookup happens on each invoke, so no result is cached here.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.feed.platform.panel.clean.IFeedCleanAbility;

import kotlin.jvm.functions.Function0;

public final class EdgeSpeedupCleanAbilityProvider extends LambdaBase implements Function0 {
    public final EdgeSpeedupAssem assembly;

    public EdgeSpeedupCleanAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assembly = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assembly), IFeedCleanAbility.class, null);
    }
}
