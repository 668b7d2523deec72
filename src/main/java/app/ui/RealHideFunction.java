/*
 * Adapts EditorTimelineHost.realHide into a no-argument Kotlin function bound to one host; invoke
 * calls it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RealHideFunction extends FunctionReferenceImpl implements Function0 {
    public RealHideFunction(EditorTimelineHost host) {
        super(0, host, EditorTimelineHost.class, "realHide", "realHide()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorTimelineHost) this.receiver).realHide();
        return Unit.INSTANCE;
    }
}
