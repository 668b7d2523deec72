/*
 * Writes "ss_result" into the result JSON from the MemoryFeatureInfo stored in FeatureRegistry
 * under the input's feature id. It returns false for a null id or for any throwable, which is
 * reported to ErrorReporter22.
 */
package app.ui;

import com.ss.android.ugc.aweme.feature.info.MemoryFeatureInfo;

import org.json.JSONObject;

public final class CommentHighlightHandler implements FieldHandler {

    @Override
    public final boolean putCommentHighlightResult(JSONObject result, CloudInputData cloudInput) {
        try {
            String featureId = cloudInput.featureId;
            if (featureId == null) {
                return false;
            }

            MemoryFeatureInfo featureInfo = (MemoryFeatureInfo) FeatureRegistry.infos.get(featureId);
            int clickCount = 0;
            if (featureInfo != null) {
                Object value = featureInfo.getFeatureMap().get("comment_highlight_search_click");
                // Only an Integer counts; a Long value of 3 leaves clickCount at 0.
                if (value instanceof Number && value instanceof Integer) {
                    clickCount = (Integer) value;
                }
            }

            // A count of 2 gives 1; a count of 0, a missing key or no feature info gives 0.
            result.put("ss_result", clickCount > 0 ? 1 : 0);
            return true;
        } catch (Throwable e) {
            ErrorReporter22.report(e);
            return false;
        }
    }
}
