package app.ui;

import org.json.JSONObject;

/**
 * Configuration for URL scheme rules.
 *
 * This object holds settings for handling empty URLs and the maximum schema length.
 * It provides a method to apply configuration settings from a JSON source.
 */
public final class SchemaConfig3 {
    /**
     * Flag indicating whether empty URLs should be ignored.
     */
    public static boolean ignoreEmptyUrl;

    /**
     * Maximum allowed length for scheme URLs in characters.
     */
    public static int maxLengthOfSchema;

    static {
        boolean defaultIgnoreEmptyUrl = ignoreEmptyUrl;
        new JSONObject();
        // Without applied config, schema length is unlimited and ignoreEmptyUrl keeps its default
        // of false.
        maxLengthOfSchema = Integer.MAX_VALUE;
    }

    /**
     * Applies configuration settings from a JSON object.
     *
     * @param config The JSON object containing configuration settings
     */
    public static void applyConfig(JSONObject config) {
        // Keys absent from the config keep their current values, so a partial config changes only
        // what it names.
        ignoreEmptyUrl = config.optBoolean("ignore_empty_url", ignoreEmptyUrl);
        maxLengthOfSchema = config.optInt("max_length_of_schema", maxLengthOfSchema);
    }
}
