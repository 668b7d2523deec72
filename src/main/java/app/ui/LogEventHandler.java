/*
 * Merges a LogEventConfig into a SessionInfo4 by returning a copy that carries the config's event
 * name and value.
 */
package app.ui;

import kotlin.jvm.functions.Function2;

public final class LogEventHandler extends AbstractLambda implements Function2 {
    public LogEventHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The session comes first and the config second; arguments of other types throw
        // ClassCastException.
        SessionInfo4 sessionInfo4 = (SessionInfo4) obj;
        LogEventConfig logEventConfig = (LogEventConfig) obj2;
        return SessionInfo4.copyWith$default(sessionInfo4, 0L, 0L, logEventConfig.eventName, logEventConfig.value, null, 0, 115);
    }
}
