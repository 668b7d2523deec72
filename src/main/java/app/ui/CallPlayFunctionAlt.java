/*
 * Adapts a fragment's onCallPlay(boolean) method into a Kotlin Function1 bound to that fragment as
 * receiver.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallPlayFunctionAlt extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((RecordFragment) this.receiver).onCallPlay(((Boolean) obj).booleanValue());
        // The argument is unboxed as Boolean before the call; the returned value is always Unit.
        return Unit.INSTANCE;
    }

    public CallPlayFunctionAlt(RecordFragment fragment) {
        super(1, fragment, RecordFragment.class, "onCallPlay", "onCallPlay(Z)V", 0);
    }
}
