/*
 * Zero-argument Kotlin function reference that calls dispatchClickEvent on the
 * RecordToolbarComponent it holds, then returns Unit to the caller.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ClickDispatchFunction extends FunctionReferenceBase implements Function0 {
    public ClickDispatchFunction(RecordToolbarComponent recordToolbarComponent) {
        super(0, recordToolbarComponent, RecordToolbarComponent.class, "dispatchClickEvent", "dispatchClickEvent()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RecordToolbarComponent) this.receiver).dispatchClickEvent();
        return Unit.INSTANCE;
    }
}
