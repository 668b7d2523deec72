/*
 * Packages the generate component's dismissKeyBoard method as a no-argument Kotlin function, so
 * other code can close the keyboard through a plain callback.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DismissKeyboardRef extends FunctionReferenceBase implements Function0 {
    public DismissKeyboardRef(AIPlaygroundGenerateComponent aIPlaygroundGenerateComponent) {
        // The leading 0 matches invoke's empty parameter list, as the other counts match their
        // invoke methods.
        super(0, aIPlaygroundGenerateComponent, AIPlaygroundGenerateComponent.class, "dismissKeyBoard", "dismissKeyBoard()V", 0);
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        ((AIPlaygroundGenerateComponent) this.receiver).dismissKeyBoard();
        return Unit.INSTANCE;
    }
}
