/*
 * Function1 bound to Subject.onNext: invoke forwards its single argument to the stored subject and
 * returns Unit, letting Kotlin callers use it as a plain function value.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnNextFunctionAlt extends FunctionReferenceImpl implements Function1 {

    public OnNextFunctionAlt(Subject subject) {
        super(1, subject, Subject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object value) {
        ((Subject) this.receiver).onNext(value);
        return Unit.INSTANCE;
    }
}
