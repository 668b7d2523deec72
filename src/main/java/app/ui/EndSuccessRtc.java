/*
 * One-argument function that casts its argument to RtcEventListener2, calls onEndSuccess and
 * returns Unit; any other type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndSuccessRtc extends FunctionReferenceBase implements Function1 {
    /**
     * Shared stateless instance.
     */
    public static final EndSuccessRtc instance = new EndSuccessRtc();

    public EndSuccessRtc() {
        super(1, RtcEventListener2.class, "onEndSuccess", "onEndSuccess()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RtcEventListener2) obj).onEndSuccess();
        return Unit.INSTANCE;
    }
}
