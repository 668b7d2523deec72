/*
 * Names the re_mux compile strategy, passes 1500 to the base strategy, and keeps one instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.compileConfig.strategies.CompileStrategyJsonStruct;

public final class ReMuxStrategy extends CompileStrategyJsonStruct {

    public static final ReMuxStrategy instance = new ReMuxStrategy();

    public ReMuxStrategy() {
        super("re_mux", 1500);
    }
}
