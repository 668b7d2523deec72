/*
 * Builds a JSON string that holds a response, its log id and page source info.
 */
package app.ui;

import org.json.JSONObject;

public final class LogResponseBuilder {

    /** Builds a log response JSON string with page source info. */
    public static final String buildResponse(String logId, String response) {
        try {
            JSONObject json = new JSONObject();
            json.put("response", response);
            json.put("log_id", logId);
            PageSourceProvider provider = PageSourceProvider.INSTANCE;
            json.put("page_source_info", JsonConverter.toJsonObject(
                    PageSourceProvider.getPageSourceInfo(provider, null, 3)));
            return ViewUtils.toJsonString(json);
        } catch (Exception e) {
            // Any exception, including one from the page source lookup or the JSON conversion,
            // returns the literal empty-object string.
            return "{}";
        }
    }
}
