/*
 * Wraps a deferred call as a one-argument function. Invoking it ignores its argument and runs
 * AwemeGuard.check with the stored host, request code and result callback. It then runs the
 * optional completion callback and returns Unit.
 */
package app.ui;

import android.content.Intent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActivityResultInvoker extends BaseLambda implements Function1 {
    public final ThreeArgCallback<Integer, Integer, Intent, Unit> onResult;
    public final Function0<Unit> onDone;
    public final AssemHost host;
    public final int requestCode;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // onDone runs only after this call returns normally. The fixed null and 4 are passed
        // through unchanged.
        AwemeGuard.check(this.host, this.requestCode, null, this.onResult, 4);
        Function0<Unit> function0 = this.onDone;
        if (function0 != null) {
            function0.invoke();
        }
        return Unit.INSTANCE;
    }

    public ActivityResultInvoker(AssemHost assemHost, int requestCode, ThreeArgCallback<? super Integer, ? super Integer, ? super Intent, Unit> callback, Function0<Unit> function0) {
        super(1);
        this.host = assemHost;
        this.requestCode = requestCode;
        // This unchecked cast only narrows the wildcard callback type to the field's exact type;
        // nothing is converted.
        this.onResult = (ThreeArgCallback<Integer, Integer, Intent, Unit>) callback;
        this.onDone = function0;
    }
}
