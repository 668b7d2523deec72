/*
 * Wraps a bound reference to a controller's onCallPlay method as a one-argument Kotlin function,
 * so it can go where a Function1 is expected.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CallPlayFunction extends FunctionReferenceBase implements Function1 {
    @Override
    public Object invoke(Object obj) {
        ((AudioRecordController2) this.receiver).onCallPlay(((Boolean) obj).booleanValue());
        // The wrapped method returns void, so the function result is always Unit.
        return Unit.INSTANCE;
    }

    public CallPlayFunction(AudioRecordController2 controller) {
        super(1, controller, AudioRecordController2.class, "onCallPlay", "onCallPlay(Z)V", 0);
    }
}
