/*
 * Declares four event types under the "draw_ad" group, each with no triggers, built once in the
 * static block right after the shared instance.
 */
package app.ui;

public final class DrawAdEvents extends EventDefinition {
    public static final DrawAdEvents instance;
    public static final AdLogType closeVideoExtensionEvent;
    public static final AdLogType otherClickEvent;
    public static final AdLogType swipeExitVideoExtensionEvent;
    public static final AdLogType swipeToVideoExtensionEvent;

    static {
        instance = new DrawAdEvents();

        // Each call passes the group, an action and a more specific name; the two swipe_up events
        // differ only in that third string, which separates entering the extension layer from
        // leaving it.
        closeVideoExtensionEvent = EventDefinition.createEventType(
                "draw_ad",
                "close",
                "close_video_extension_layer",
                new EventTrigger[0]
        );

        otherClickEvent = EventDefinition.createEventType(
                "draw_ad",
                "otherclick",
                "mini_video",
                new EventTrigger[0]
        );

        swipeExitVideoExtensionEvent = EventDefinition.createEventType(
                "draw_ad",
                "swipe_up",
                "swipe_exit_video_extension_layer",
                new EventTrigger[0]
        );

        swipeToVideoExtensionEvent = EventDefinition.createEventType(
                "draw_ad",
                "swipe_up",
                "swipe_to_video_extension_layer",
                new EventTrigger[0]
        );
    }
}
