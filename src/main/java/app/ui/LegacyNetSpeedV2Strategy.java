/*
 * Names the legacy_net_speed_v2 compile strategy, passes 999 to the base strategy, and keeps one
 * shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class LegacyNetSpeedV2Strategy extends CompileStrategyJsonStruct {

    public static final LegacyNetSpeedV2Strategy instance = new LegacyNetSpeedV2Strategy();

    public LegacyNetSpeedV2Strategy() {
        super("legacy_net_speed_v2", 999);
    }
}
