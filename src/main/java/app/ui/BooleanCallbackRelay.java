/*
 * Lets a Kotlin function act as a LandingPageContext: onChanged passes just the boolean to it and
 * ignores AdOpenParams.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackRelay extends LandingPageContext {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackRelay(Function1<? super Boolean, Unit> function1) {
        this.callback = (Function1<Boolean, Unit>) function1;
    }

    @Override // app.ui.LandingPageContext
    public final void onChanged(boolean value, AdOpenParams params) {
        Function1<Boolean, Unit> function1 = this.callback;
        // The null check lets the relay be built without a function, in which case changes go
        // nowhere.
        if (function1 != null) {
            function1.invoke(value);
        }
    }
}
