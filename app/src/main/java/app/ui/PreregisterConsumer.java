/*
 * Consumer that ignores the value it receives and, on each call, runs the stored action once
 * between begin and end trace markers.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PreregisterConsumer<T> implements Consumer2 {
    public final Function0<Unit> action;

    /**
     * Only a PreregisterLambda is accepted here, and it wraps the real action.
     */
    public PreregisterConsumer(PreregisterLambda preregisterLambda) {
        this.action = preregisterLambda;
    }

    @Override
    public final void accept(Object obj) {
        TraceLogger.begin("GamePreregisterService@ff4c.callPreregisterGame$2");
        this.action.invoke();
        TraceLogger.end("GamePreregisterService@ff4c.callPreregisterGame$2");
    }
}
