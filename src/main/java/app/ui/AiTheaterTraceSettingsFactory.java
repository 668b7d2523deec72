/*
 * Builds a fresh trace strategy configuration on each call by combining the AI theater experiment
 * config with two boolean switches read from the primary settings provider.
 */
package app.ui;

import com.ss.android.ugc.aweme.aigc.asynctask.experiment.aicreation.AITheaterTraceConfigExp;

public final class AiTheaterTraceSettingsFactory {
    public static TraceStrategyConfig create() {
        AITheaterTraceConfigExp.AITheaterTraceConfig config =
                (AITheaterTraceConfigExp.AITheaterTraceConfig) AITheaterTraceConfigExp.configLazy.getValue();
        boolean enableTrace = SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "ai_theater_trace_enable", true, true);
        boolean forceEnableTrace = SettingsManager.getPrimaryProvider()
                .getBoolean(31744, "ai_theater_trace_force_enable", true, false);

        return new TraceStrategyConfig(
                config.allowLevel,
                enableTrace,
                forceEnableTrace,
                ListUtils17.toHashSet(config.eventBlockList),
                ListUtils17.toHashSet(config.businessBlockList)
        );
    }
}
