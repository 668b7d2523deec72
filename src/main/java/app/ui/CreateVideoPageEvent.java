/*
 * Defines "ttcrt_create_video_page" with exactly the 24 common specs, passing a copy of
 * commonParams rather than the shared array.
 */
package app.ui;

import java.util.Arrays;

public final class CreateVideoPageEvent extends AicreationEvent {
    public static final CreateVideoPageEvent INSTANCE = new CreateVideoPageEvent();

    public CreateVideoPageEvent() {
        super("ttcrt_create_video_page", (EventParamSpec[]) Arrays.copyOf(AicreationEvent.commonParams, AicreationEvent.commonParams.length));
    }
}
