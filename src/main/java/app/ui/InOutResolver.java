/*
 * Maps a video event to an immersion result: IN or OUT by the inSelfImmersion flag when the
 * payload is an ImmersiveBaseParam, and NONE for any other or null payload.
 */
package app.ui;

public final class InOutResolver {
    public static EventResult resolveInOutState(final VideoEvent event) {
        Object payload = event.payload;
        if (payload instanceof ImmersiveBaseParam) {
            ImmersiveBaseParam param = (ImmersiveBaseParam)payload;
            if (param != null) {
                return param.inSelfImmersion ? EventResult.IN : EventResult.OUT;
            }
        }
        return EventResult.NONE;
    }
}
