/*
 * Wraps a bound reference to EditorTimelineHost.retryTabData as a no-argument Kotlin function;
 * invoke runs it on the receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RetryTabDataFunction extends FunctionReferenceImpl implements Function0 {
    public RetryTabDataFunction(EditorTimelineHost host) {
        super(0, host, EditorTimelineHost.class, "retryTabData", "retryTabData()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorTimelineHost) this.receiver).retryTabData();
        return Unit.INSTANCE;
    }
}
