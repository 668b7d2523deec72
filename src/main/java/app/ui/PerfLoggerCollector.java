/*
 * Flow collector that maps each Boolean emission to the chat perf logger's state: true calls
 * onStateActive and false calls onStateInactive, with the logger fetched on every emission and
 * skipped when absent.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.service.analytics.IIMChatPerfLogger;

import kotlin.Unit;

public final class PerfLoggerCollector<T> implements FlowCollector {
    public static final PerfLoggerCollector INSTANCE = new PerfLoggerCollector();

    @Override
    public final Object emit(Object value, Continuation continuation) {
        // Unboxing throws on null, so upstream must emit non-null Booleans.
        Boolean isPlaying = (Boolean) value;
        if (isPlaying.booleanValue()) {
            IIMChatPerfLogger.Companion.getClass();
            IIMChatPerfLogger logger = ChatPerfLoggerHolder.getLogger();
            if (logger != null) {
                logger.onStateActive();
            }
        } else {
            IIMChatPerfLogger.Companion.getClass();
            IIMChatPerfLogger logger = ChatPerfLoggerHolder.getLogger();
            if (logger != null) {
                logger.onStateInactive();
            }
        }
        return Unit.INSTANCE;
    }
}
