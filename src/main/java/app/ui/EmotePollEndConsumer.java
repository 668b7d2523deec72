/*
 * Runs a stored end-poll action for each value received, ignoring the value itself and wrapping
 * the call in TraceLogger begin and end markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class EmotePollEndConsumer<T> implements Consumer2 {
    public final Function0<Unit> action;

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("EmotePollDetailVM@7fdb.endPoll$1");
        this.action.invoke();
        TraceLogger.end("EmotePollDetailVM@7fdb.endPoll$1");
    }

    public EmotePollEndConsumer(EmotePollEndAction endAction) {
        this.action = endAction;
    }
}
