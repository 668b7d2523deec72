/*
 * Zero-argument function that resolves FeedRecommendSkylightDrawerAbility from the edge speedup
 * assembly's scope when invoked. It keeps only the assembly reference and repeats the lookup on
 * each call.
 */
package app.ui;

import com.ss.android.ugc.aweme.ability.FeedRecommendSkylightDrawerAbility;
import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;

import kotlin.jvm.functions.Function0;

public final class EdgeSpeedupSkylightAbilityProvider extends LambdaBase implements Function0 {
    public final EdgeSpeedupAssem assembly;

    public EdgeSpeedupSkylightAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assembly = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assembly), FeedRecommendSkylightDrawerAbility.class, null);
    }
}
