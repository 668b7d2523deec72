/*
 * Defines "ttcrt_more_button_click" with exactly the 24 common specs, passing a fresh copy of
 * commonParams.
 */
package app.ui;

import java.util.Arrays;

public final class MoreButtonClickEvent extends AicreationEvent {
    public static final MoreButtonClickEvent INSTANCE = new MoreButtonClickEvent();

    public MoreButtonClickEvent() {
        super("ttcrt_more_button_click", (EventParamSpec[]) Arrays.copyOf(AicreationEvent.commonParams, AicreationEvent.commonParams.length));
    }
}
