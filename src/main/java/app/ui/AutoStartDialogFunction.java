/*
 * Bound four-argument function reference that forwards its arguments to
 * showPlaybookAutoStartDialog on the stored BaseDirector.
 */
package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Function reference to BaseDirector.showPlaybookAutoStartDialog.
 */
public final class AutoStartDialogFunction extends FunctionReferenceBase implements FourArgCallback {
    public AutoStartDialogFunction(BaseDirector autoStartDialogFunction) {
        // Passes arity 4, the receiver, the declaring class, the method name and its JVM signature
        // string to the base.
        super(4, autoStartDialogFunction, BaseDirector.class, "showPlaybookAutoStartDialog", "showPlaybookAutoStartDialog(Lcom/bytedance/android/livesdk/model/PlaybookStep;Lcom/bytedance/android/livesdk/entity/PlaybookTask;Ljava/lang/Long;Lkotlin/jvm/functions/Function1;)Ljava/lang/ref/WeakReference;", 0);
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3, Object p4) {
        // Each argument is cast to the target's parameter type, so a wrong type fails with
        // ClassCastException.
        return ((BaseDirector) this.receiver).showPlaybookAutoStartDialog((PlaybookStep) p1, (PlaybookTask) p2, (Long) p3, (Function1) p4);
    }
}
