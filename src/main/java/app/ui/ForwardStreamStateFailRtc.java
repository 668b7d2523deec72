/*
 * One-argument function that casts its argument to RtcEventListener2, calls
 * onForwardStreamStateFail and returns Unit; passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardStreamStateFailRtc extends FunctionReferenceBase implements Function1 {
    /**
     * One shared instance suffices; no state is kept.
     */
    public static final ForwardStreamStateFailRtc instance = new ForwardStreamStateFailRtc();

    public ForwardStreamStateFailRtc() {
        super(1, RtcEventListener2.class, "onForwardStreamStateFail", "onForwardStreamStateFail()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((RtcEventListener2) obj).onForwardStreamStateFail();
        return Unit.INSTANCE;
    }
}
