/*
 * Adapts ResultCallback18 to optional Kotlin lambdas: onSuccess and onResult forward to the given
 * functions when they are non-null, and onFail does nothing.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ResultCallbackAdapter implements ResultCallback18 {

    public final Function0<Unit> onSuccessCallback;

    public final Function1<Boolean, Unit> onResultCallback;

    @Override
    public final void onFail() {
    }

    @Override
    public final void onResult(Boolean bool) {
        Function1<Boolean, Unit> function1 = this.onResultCallback;
        // A null callback makes the call a no-op.
        if (function1 != null) {
            function1.invoke(bool);
        }
    }

    @Override
    public final void onSuccess() {
        Function0<Unit> function0 = this.onSuccessCallback;
        if (function0 != null) {
            function0.invoke();
        }
    }

    public ResultCallbackAdapter(Function0<Unit> function0, Function1<? super Boolean, Unit> function1) {
        this.onSuccessCallback = function0;
        // The cast drops the ? super bound; onResult only ever passes a Boolean into it.
        this.onResultCallback = (Function1<Boolean, Unit>) function1;
    }
}
