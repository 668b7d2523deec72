package app.ui;

import java.util.LinkedHashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Interceptor for processing common schema URLs in JSON objects.
 *
 * This interceptor reads the "common_schema" field and, when the helper
 * reports that it needs conversion, replaces it with the converted value.
 */
public final class CommonSchemaInterceptor implements SchemaProcessor {
    /**
     * Processes a JSON object by converting the URL in the "common_schema" field.
     *
     * @param self The JSON object to process
     * @throws JSONException If there's an issue with JSON manipulation
     */
    @Override
    public void process(JSONObject self) throws JSONException {
        /* Extract URL from common schema */
        String url = self.optString("common_schema");

        /* Convert the URL if needed */
        SparkUrlHelper sparkUrlHelper = SparkUrlHelper.INSTANCE;
        // The field is rewritten only when the helper asks for it; otherwise the object is left
        // untouched. Each conversion gets a fresh empty map of extra parameters.
        if (sparkUrlHelper.needsConversion(url)) {
            self.put(
                "common_schema",
                sparkUrlHelper.convert(
                    url,
                    new LinkedHashMap()
                )
            );
        }
    }
}
