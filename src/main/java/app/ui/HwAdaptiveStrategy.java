/*
 * Names the hw_adaptive compile strategy, passes 3000 to the base strategy, and keeps one shared
 * instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class HwAdaptiveStrategy extends CompileStrategyJsonStruct {

    public static final HwAdaptiveStrategy instance = new HwAdaptiveStrategy();

    public HwAdaptiveStrategy() {
        super("hw_adaptive", 3000);
    }
}
