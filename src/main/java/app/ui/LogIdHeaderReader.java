/*
 * Looks up the X-Tt-Logid header on an ApiResponse and fetches its first value when at least one
 * exists.
 */
package app.ui;

import com.bytedance.mt.protector.impl.collections.ListProtector;

import java.util.List;

public final class LogIdHeaderReader {
    public static void readLogId(ApiResponse apiResponse) {
        List<HttpHeader2> values = apiResponse.headers.getValues("X-Tt-Logid");

        if (values != null) {
            // Together the two checks guard the index-0 read against a null or empty list.
            if (values.size() > 0) {
                HttpHeader2 headerField = ListProtector.get(values, 0);
            }
        }
    }
}
