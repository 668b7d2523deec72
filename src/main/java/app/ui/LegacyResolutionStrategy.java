/*
 * Names the legacy_resolution compile strategy, passes 1500 to the base strategy, and keeps one
 * shared instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class LegacyResolutionStrategy extends CompileStrategyJsonStruct {

    public static final LegacyResolutionStrategy instance = new LegacyResolutionStrategy();

    public LegacyResolutionStrategy() {
        super("legacy_resolution", 1500);
    }
}
