/*
 * Binds the header component's mobAction method as a one-argument Kotlin function that forwards a
 * string to that component and yields Unit.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class MobActionRef extends FunctionReferenceBase implements Function1 {
    public MobActionRef(AIPlaygroundHeaderComponent aIPlaygroundHeaderComponent) {
        super(1, aIPlaygroundHeaderComponent, AIPlaygroundHeaderComponent.class, "mobAction", "mobAction(Ljava/lang/String;)V", 0);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Any non-string argument throws ClassCastException at this cast.
        String str = (String) obj;
        ((AIPlaygroundHeaderComponent) this.receiver).mobAction(str);
        return Unit.INSTANCE;
    }
}
