/*
 * Function1 bound to Subject.onNext: invoke passes its argument to the bound subject and returns
 * Unit, so Kotlin code can treat it as a lambda.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class OnNextFunction extends FunctionReferenceImpl implements Function1 {
    public OnNextFunction(Subject subject) {
        // Arity 1 with the subject as receiver; the name and JVM signature describe the referenced
        // method for reflection and reference equality.
        super(1, subject, Subject.class, "onNext", "onNext(Ljava/lang/Object;)V", 0);
    }

    @Override
    public Object invoke(Object p1) {
        ((Subject) this.receiver).onNext(p1);
        return Unit.INSTANCE;
    }
}
