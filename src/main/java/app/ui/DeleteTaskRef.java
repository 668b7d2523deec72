/*
 * Function reference bound to a MagicTaskLoadingComponent; invoke ignores its single argument,
 * calls cancelCreationTasks on the receiver and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DeleteTaskRef extends CallableReferenceImpl implements Function1, FunctionMarker {
    public DeleteTaskRef(MagicTaskLoadingComponent magicTaskLoadingComponent) {
        super(1, magicTaskLoadingComponent, MagicTaskLoadingComponent.class, "deleteAsyncTask", "deleteAsyncTask()V", 4);
    }

    @Override
    public final Object invoke(Object obj) {
        ((MagicTaskLoadingComponent) this.receiver).cancelCreationTasks();
        return Unit.INSTANCE;
    }
}
