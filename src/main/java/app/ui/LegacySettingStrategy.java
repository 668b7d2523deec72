/*
 * Names the legacy_setting compile strategy, passes 499 to the base strategy, and keeps one shared
 * instance, created in a static block.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class LegacySettingStrategy extends CompileStrategyJsonStruct {

    public static final LegacySettingStrategy instance;

    public LegacySettingStrategy() {
        super("legacy_setting", 499);
    }

    static {
        instance = new LegacySettingStrategy();
    }
}
