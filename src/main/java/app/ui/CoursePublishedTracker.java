/*
 * Reports a pcs_course_published event stamped with the current time, with is_success fixed at 1
 * and is_confirm_audio set to 1 or 0 from the flag.
 */
package app.ui;

import org.json.JSONObject;

public final class CoursePublishedTracker {

    public static void trackPublished(boolean isConfirmAudio) {
        JSONObject jsonObject;
        try {
            jsonObject = new JSONObject();
            jsonObject.put("is_success", 1);
            jsonObject.put("is_confirm_audio", isConfirmAudio ? 1 : 0);
        } catch (Exception unused) {
            jsonObject = null;
        }
        // If building the JSON threw, the event is still reported, but with null params instead of
        // the two fields.
        JsonParams params = jsonObject != null ? new JsonParams(jsonObject) : null;
        EventReporter.report(new TrackedEvent(System.currentTimeMillis(), params, "pcs_course_published"));
    }
}
