/*
 * No-argument task that handles a failure from a multi-linker session, choosing the action by
 * whether the session was disposed by the time the task runs.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LinkMicFailureHandler extends LambdaBase implements Function0 {
    public final MultiLinkerWrapper session;
    public final Throwable error;
    public final Function0<Unit> fallback;

    @Override 
    public final Object invoke() {
        MultiLinkerWrapper session = this.session;
        Throwable error = this.error;
        Function0<Unit> fallback = this.fallback;
        
        // A disposed session only gets the error logged; a live one runs the fallback instead, and
        // in that case the error is not logged here.
        if (session.disposed) {
            LinkLogger.logException(error);
        } else {
            fallback.invoke();
        }
        return Unit.INSTANCE;
    }

    public LinkMicFailureHandler(MultiLinkerWrapper session, Throwable error, Function0<Unit> fallback) {
        super(0);
        this.session = session;
        this.error = error;
        this.fallback = fallback;
    }
}
