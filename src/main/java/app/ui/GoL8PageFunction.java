/*
 * Adapts EditorTimelineHost.goL8Page into a no-argument Kotlin function bound to one host; invoke
 * calls it and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoL8PageFunction extends FunctionReferenceImpl implements Function0 {
    public GoL8PageFunction(EditorTimelineHost host) {
        super(0, host, EditorTimelineHost.class, "goL8Page", "goL8Page()V", 0);
    }

    @Override
    public final Object invoke() {
        ((EditorTimelineHost) this.receiver).goL8Page();
        return Unit.INSTANCE;
    }
}
