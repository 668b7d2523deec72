/*
 * One-argument function that casts its argument to LinkMicRtcEventListener, calls
 * onForwardStreamStateFail and returns Unit; passing any other type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ForwardStreamStateFailLinkMic extends FunctionReferenceBase implements Function1 {
    /**
     * One shared instance suffices because the object keeps no state.
     */
    public static final ForwardStreamStateFailLinkMic instance = new ForwardStreamStateFailLinkMic();

    public ForwardStreamStateFailLinkMic() {
        super(1, LinkMicRtcEventListener.class, "onForwardStreamStateFail", "onForwardStreamStateFail()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((LinkMicRtcEventListener) obj).onForwardStreamStateFail();
        return Unit.INSTANCE;
    }
}
