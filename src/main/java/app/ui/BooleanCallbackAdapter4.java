/*
 * Adapts a Kotlin Function1 to BooleanListener6 by passing every onChanged value, boxed, straight
 * to the function.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter4 implements BooleanListener6 {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter4(Function1<? super Boolean, Unit> callback) {
        this.callback = (Function1)callback;
    }

    public void onChanged(boolean value) {
        this.callback.invoke(value);
    }
}
