/*
 * Function0 described as TryModeGoLiveHandler.onGoLiveFail whose invoke dismisses that handler's
 * progress dialog and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class GoLiveFailRef extends FunctionReferenceBase implements Function0 {
    public GoLiveFailRef(Object obj) {
        super(0, obj, TryModeGoLiveHandler.class, "onGoLiveFail", "onGoLiveFail()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The body reads the handler's progressDialog field directly rather than calling the named
        // method.
        LiveUtilsKt.dismissDialog(((TryModeGoLiveHandler) this.receiver).progressDialog);
        return Unit.INSTANCE;
    }
}
