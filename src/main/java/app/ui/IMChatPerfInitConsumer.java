/*
 * Runs a stored chat-perf subscribe action for each value received, ignoring the value and
 * wrapping the call in TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class IMChatPerfInitConsumer<T> implements Consumer2 {
    public final Function0<Unit> action;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("IMChatPerfLogger@ec48.initSubscribe$2");
        this.action.invoke();
        TraceLogger.end("IMChatPerfLogger@ec48.initSubscribe$2");
    }

    public IMChatPerfInitConsumer(ChatPerfSubscribeAction subscribeAction) {
        this.action = subscribeAction;
    }
}
