/*
 * Defines "ttcrt_no_internet_toast_show" with only the 24 common specs, handing over a copy rather
 * than the shared commonParams array.
 */
package app.ui;

import java.util.Arrays;

public final class NoInternetToastShowEvent extends AicreationEvent {
    public static final NoInternetToastShowEvent INSTANCE = new NoInternetToastShowEvent();

    public NoInternetToastShowEvent() {
        super("ttcrt_no_internet_toast_show", (EventParamSpec[]) Arrays.copyOf(AicreationEvent.commonParams, AicreationEvent.commonParams.length));
    }
}
