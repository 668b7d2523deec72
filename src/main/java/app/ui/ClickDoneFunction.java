/*
 * Wraps a bound reference to EditorTimelineHost.clickDone as a no-argument Kotlin function; invoke
 * calls it on the receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDoneFunction extends FunctionReferenceImpl implements Function0 {
    public ClickDoneFunction(EditorTimelineHost host) {
        super(0, host, EditorTimelineHost.class, "clickDone", "clickDone()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorTimelineHost) this.receiver).clickDone();
        return Unit.INSTANCE;
    }
}
