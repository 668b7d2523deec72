/*
 * Declares a plugin that uploads frame images and their times, suspending through a continuation.
 */
package app.ui;

import org.json.JSONArray;

public interface MemeUploadHandler extends EditorPlugin {
    Object uploadFrames(JSONArray frameImages, JSONArray frameTimes, RequestParams sourceInfo, FetchVCDoProcessContinuation continuation);
}
