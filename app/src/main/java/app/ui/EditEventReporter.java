/*
 * Builds parameter maps for two photo-comment edit analytics events and sends each through
 * EventTracker43.trackEventAll, with INSTANCE passed in as the reporter argument of the click
 * method.
 */
package app.ui;

import android.text.TextUtils;

public final class EditEventReporter {
    public static final EditEventReporter INSTANCE = new EditEventReporter();

    // Bits in mask mark omitted default arguments: 2 for subModule, 16 for isVisualPoet.
    public static void reportEditFunctionClick(EditEventReporter editEventTracker, String module, String subModule, String actionType, String groupId, boolean isVisualPoet, int mask) {
        // A set bit replaces whatever the caller passed, so mask 18 (2 plus 16) yields a null
        // subModule and isVisualPoet false.
        if ((mask & 2) != 0) {
            subModule = null;
        }
        if ((mask & 16) != 0) {
            isVisualPoet = false;
        }
        // Calling getClass on a null reporter throws NullPointerException, so a null reporter
        // fails before any event is built.
        editEventTracker.getClass();
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("module", module);
        builder.putSanitized("action_type", actionType);
        builder.putSanitized("group_id", groupId);
        // A null or empty subModule leaves the sub_module key out entirely.
        if (!TextUtils.isEmpty(subModule)) {
            builder.putString("sub_module", subModule);
        }
        // The flag is sent as the integer 1 or 0.
        builder.putInt(isVisualPoet ? 1 : 0, "is_visual_poet");
        EventTracker43.trackEventAll("photo_comment_edit_function_click", builder.params);
    }

    public static void reportEditPageExit(String actionSource, String finalResult, boolean edited) {
        EventParamsBuilder builder = new EventParamsBuilder();
        builder.putSanitized("final_result", finalResult);
        builder.putSanitized("action_source", actionSource);
        builder.putObject(edited, "edited");
        EventTracker43.trackEventAll("photo_comment_edit_page_exit", builder.params);
    }
}
