/*
 * Sends the inbox popup's add-as-post click as a tracked event, tagged with the current
 * enterMethod; isShowing is a static flag that InboxPopupDismissListener clears.
 */
package app.ui;

public final class InboxPopupReporter {
    public static String enterMethod = "inbox_activity";
    public static boolean isShowing;

    public static final void reportAddAsPost(String publishType) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("enter_method", enterMethod);
        builder.putSanitized("action_type", "click");
        builder.putSanitized("publish_type", publishType);
        EventTracker.trackEventAll("inbox_popup_add_as_post", builder.params);
    }
}
