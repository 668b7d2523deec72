/*
 * Native strategy that tracks an event named by params event_name, using params append_params as
 * its parameters, and then finishes the strategy.
 */
package app.ui;

import java.util.Map;

public final class CustomAppLogStrategy extends AvatarStrategyRunner {

    public final String name = "custom_app_log_native_strategy";

    public final String getName() {
        return this.name;
    }

    @Override
    public final void runStrategy(final NativeStrategyContext strategyContext) {
        final Object eventName = strategyContext.params.get("event_name");
        final String s = (eventName instanceof String) ? ((String) eventName) : null;
        // Tracking happens only when event_name is a String and append_params is a Map. For
        // example, event_name "x" with no append_params skips tracking. Every path calls
        // finishStrategy exactly once.
        if (s != null) {
            Object appendParams = strategyContext.params.get("append_params");
            Map params = appendParams instanceof Map ? ((Map) appendParams) : null;
            if (params != null) {
                EventTracker43.trackEventAll(s, params);
                AvatarStrategyRunner.finishStrategy(strategyContext);
                return;
            }
        }
        AvatarStrategyRunner.finishStrategy(strategyContext);
    }
}
