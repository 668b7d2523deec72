/*
 * Defines "ttcrt_no_tries_toast_show" with only the 24 common specs, passing a copy of
 * commonParams.
 */
package app.ui;

import java.util.Arrays;

public final class NoTriesToastShowEvent extends AicreationEvent {
    public static final NoTriesToastShowEvent INSTANCE = new NoTriesToastShowEvent();

    public NoTriesToastShowEvent() {
        super("ttcrt_no_tries_toast_show", (EventParamSpec[]) Arrays.copyOf(AicreationEvent.commonParams, AicreationEvent.commonParams.length));
    }
}
