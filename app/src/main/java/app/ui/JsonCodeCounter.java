package app.ui;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Utility method: Count how many JSON objects in JSON array have field "c" with integer value >= 1000
 */
public final class JsonCodeCounter {
    public static final int DEFAULT_COUNT = 0;

    /**
     * Elements may be JSON objects or strings holding JSON; anything that does not parse as an
     * object is skipped.
     */
    public static final int countItemsWithCodeAtLeast1000(String jsonArrayString) {
        JSONArray jsonArray;

        // Parse JSON array, return 0 if exception occurs
        try {
            jsonArray = new JSONArray(jsonArrayString);
        } catch (Exception e) {
            jsonArray = null;
            if (DEFAULT_COUNT == 0) {
                return 0;
            }
        }

        int count = 0;

        // Traverse all elements in JSON array
        for (int i = 0; i < jsonArray.length(); i++) {
            String jsonString = jsonArray.optString(i);

            // Skip empty strings
            if (jsonString == null || jsonString.length() == 0) {
                continue;
            }

            JSONObject jsonObj;

            // Parse as JSON object, skip if parsing fails
            try {
                jsonObj = new JSONObject(jsonString);
            } catch (Exception e) {
                continue;
            }

            // Check if field "c" has integer value >= 1000
            int codeValue = jsonObj.optInt("c");

            // optInt gives 0 when c is missing or not numeric, so such items never count; 999 is
            // skipped, 1000 counts.
            if (codeValue >= 1000) {
                count++;
            }
        }

        return count;
    }
}
