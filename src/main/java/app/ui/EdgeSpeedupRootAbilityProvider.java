/*
 * Deferred lookup of IRootAbility in the scope of the edge speedup assembly. The scope and the
 * ability are resolved afresh each time invoke runs.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.longvideo.edgespeedup.EdgeSpeedupAssem;
import com.ss.android.ugc.feed.platform.panel.IRootAbility;

import kotlin.jvm.functions.Function0;

public final class EdgeSpeedupRootAbilityProvider extends LambdaBase implements Function0 {
    public final EdgeSpeedupAssem assembly;

    public EdgeSpeedupRootAbilityProvider(EdgeSpeedupAssem assem) {
        super(0);
        this.assembly = assem;
    }

    @Override
    public final Object invoke() {
        return AbilityResolver.getAbility(AbilityResolver.getScope(this.assembly), IRootAbility.class, null);
    }
}
