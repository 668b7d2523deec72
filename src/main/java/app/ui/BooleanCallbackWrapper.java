/*
 * Passes the outcome of a ResultSource<Boolean> to an optional Kotlin callback. A cancellation
 * reports false, and a completion reports the source's result. When no callback was supplied, both
 * events are ignored.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackWrapper extends ResultSubscriber<Boolean> {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackWrapper(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.ResultSubscriber
    public final void onCancel(ResultSource<Boolean> dataSource) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            function1.invoke(Boolean.FALSE);
        }
    }

    @Override // app.ui.ResultSubscriber
    public final void onComplete(ResultSource<Boolean> dataSource) {
        Function1<Boolean, Unit> function1 = this.callback;
        if (function1 != null) {
            // Falls back to false when the source or its result is null, so the callback always
            // receives a plain boolean value.
            boolean z = false;
            if (dataSource != null) {
                Boolean result = dataSource.getResult();
                if (result != null) {
                    z = result.booleanValue();
                }
            }
            function1.invoke(Boolean.valueOf(z));
        }
    }
}
