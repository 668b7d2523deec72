/*
 * Function reference of arity 0 that calls quickPost on the SecondIdViewModel receiver captured at
 * construction and returns Unit; any other receiver type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class QuickPostRef extends FunctionReferenceBase implements Function0<Unit> {
    public QuickPostRef(final Object boundReceiver) {
        super(0, boundReceiver, SecondIdViewModel.class, "quickPost",
                "quickPost()V", 0);
    }

    public Unit invoke() {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        secondIdViewModel.quickPost();
        return Unit.INSTANCE;
    }
}
