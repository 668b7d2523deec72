/*
 * Function0 bound to a RecordControlPresenter2 receiver; each invoke calls stopRecording on that
 * receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CountDownFinishFunction extends FunctionReferenceBase implements Function0 {
    public CountDownFinishFunction(RecordControlPresenter2 recordControlPresenter2) {
        // The presenter handed to super is read back in invoke as this.receiver and cast to
        // RecordControlPresenter2.
        super(0, recordControlPresenter2, RecordControlPresenter2.class, "countDowAnimationFinsh", "countDowAnimationFinsh()V", 0);
    }

    @Override
    public final Object invoke() {
        ((RecordControlPresenter2) this.receiver).stopRecording();
        return Unit.INSTANCE;
    }
}
