/*
 * Function adapter created in BasePlayCondition.release with the same target method. It forwards a
 * PlaybookTask to the condition's onPlaybookTaskUpdate.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookTaskRemoveListener extends FunctionReferenceBase implements Function1 {
    public PlaybookTaskRemoveListener(Object obj) {
        super(1, obj, BasePlayCondition.class, "onPlaybookTaskUpdate", "onPlaybookTaskUpdate(Lcom/bytedance/android/livesdk/entity/PlaybookTask;)V", 0);
    }

    @Override
    public final Object invoke(Object p1) {
        // The argument must be a PlaybookTask and the receiver a BasePlayCondition, or the casts
        // throw ClassCastException.
        PlaybookTask task = (PlaybookTask) p1;
        ((BasePlayCondition) this.receiver).onPlaybookTaskUpdate(task);
        return Unit.INSTANCE;
    }
}
