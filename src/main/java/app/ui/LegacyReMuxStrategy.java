/*
 * Names the legacy_re_mux compile strategy, passes 1500 to the base strategy, and keeps one shared
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class LegacyReMuxStrategy extends CompileStrategyJsonStruct {

    public static final LegacyReMuxStrategy instance = new LegacyReMuxStrategy();

    public LegacyReMuxStrategy() {
        super("legacy_re_mux", 1500);
    }
}
