/*
 * One-argument function that casts its argument to LinkMicRtcEventListener, calls onEndSuccess and
 * returns Unit; any other argument type throws ClassCastException.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class EndSuccessLinkMic extends FunctionReferenceBase implements Function1 {
    /**
     * One shared instance suffices because the object keeps no state.
     */
    public static final EndSuccessLinkMic instance = new EndSuccessLinkMic();

    public EndSuccessLinkMic() {
        super(1, LinkMicRtcEventListener.class, "onEndSuccess", "onEndSuccess()V", 0);
    }

    @Override
    public final Object invoke(Object obj) {
        ((LinkMicRtcEventListener) obj).onEndSuccess();
        return Unit.INSTANCE;
    }
}
