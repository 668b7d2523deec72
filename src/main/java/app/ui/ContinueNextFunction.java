/*
 * Function-reference object bound to a CameoProfilePresenter. invoke casts its one argument to
 * String, passes it to continueNext and returns Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ContinueNextFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        String value = (String) obj;
        ((CameoProfilePresenter) this.receiver).continueNext(value);
        return Unit.INSTANCE;
    }

    public ContinueNextFunction(CameoProfilePresenter presenter) {
        // Arity 1, the presenter as bound receiver, then the referenced method's name and JVM
        // signature.
        super(1, presenter, CameoProfilePresenter.class, "continueNext", "continueNext(Ljava/lang/String;)V", 0);
    }
}
