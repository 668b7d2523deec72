/*
 * A function reference that disposes the controller's subscription when invoked and returns Unit;
 * its metadata names cancelTimer on NoticeboardController.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NoticeboardTimerCanceller extends FunctionReferenceBase implements Function0 {
    public NoticeboardTimerCanceller(NoticeboardController controller) {
        super(0, controller, NoticeboardController.class, "cancelTimer", "cancelTimer()V", 0);
    }

    @Override
    public final Object invoke() {
        ((NoticeboardController) this.receiver).disposeSubscription();
        return Unit.INSTANCE;
    }
}
