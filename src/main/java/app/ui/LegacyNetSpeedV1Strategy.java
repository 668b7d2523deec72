/*
 * Names the legacy_net_speed_v1 compile strategy, passes 2499 to the base strategy, and keeps one
 * shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class LegacyNetSpeedV1Strategy extends CompileStrategyJsonStruct {

    public static final LegacyNetSpeedV1Strategy instance = new LegacyNetSpeedV1Strategy();

    public LegacyNetSpeedV1Strategy() {
        super("legacy_net_speed_v1", 2499);
    }
}
