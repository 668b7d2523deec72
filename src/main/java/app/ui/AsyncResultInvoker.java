/*
 * Builds a fresh instance of the task's taskClass, calls get on it, and stores a non-null value in
 * task.result.
 */
package app.ui;

import kotlin.Unit;

public final class AsyncResultInvoker extends AsyncJob<ValueSupplier2<?>, Object> {

    @Override
    public final void run(PreloadTask26<ValueSupplier2<?>> task, Object obj, LaunchScene<?> launchScene) {
        try {
            Object invoke = task.taskClass.newInstance().get();
            // A null value leaves any earlier result in place.
            if (invoke != null) {
                task.result = invoke;
            }
            Result2.constructor_impl(Unit.INSTANCE);
        } catch (Throwable th) {
            Result2.constructor_impl(new ResultFailure(th));
        }
    }
}
