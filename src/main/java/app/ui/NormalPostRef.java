/*
 * Function reference of arity 0 that calls publishNormalPost on the SecondIdViewModel receiver
 * captured at construction and returns Unit; any other receiver type fails the cast.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NormalPostRef extends FunctionReferenceBase implements Function0<Unit> {
    public NormalPostRef(final Object boundReceiver) {
        super(0, boundReceiver, SecondIdViewModel.class, "publishNormalPost",
                "publishNormalPost()V", 0);
    }

    public Unit invoke() {
        SecondIdViewModel secondIdViewModel = (SecondIdViewModel) this.receiver;
        secondIdViewModel.publishNormalPost();
        return Unit.INSTANCE;
    }
}
