/*
 * Function adapter registered by BasePlayCondition.bindPlaybookTask that forwards each
 * PlaybookTask it receives to the condition's onPlaybookTaskUpdate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookTaskAddListener extends FunctionReferenceBase implements Function1 {
    public PlaybookTaskAddListener(Object obj) {
        super(1, obj, BasePlayCondition.class, "onPlaybookTaskUpdate", "onPlaybookTaskUpdate(Lcom/bytedance/android/livesdk/entity/PlaybookTask;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The receiver given to the constructor must be a BasePlayCondition, or the cast throws
        // ClassCastException.
        PlaybookTask task = (PlaybookTask) p1;
        ((BasePlayCondition) this.receiver).onPlaybookTaskUpdate(task);
        return Unit.INSTANCE;
    }
}
