/*
 * Parses a JSON string into OecLivePreviewRoomData with the shared Gson instance, returning null
 * instead of throwing when parsing fails.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommercelive.audience.us.business.billboard.feed.OecLivePreviewRoomData;

public final class OecLivePreviewRoomParser {
    public static final OecLivePreviewRoomData parse(String json) {
        Object data;
        try {
            data = (OecLivePreviewRoomData) GsonProvider.getGson().fromJson(json, OecLivePreviewRoomData.class);
            Result.constructor_impl(data);
        } catch (Throwable exception) {
            data = new ResultFailure(exception);
            Result.constructor_impl(data);
        }
        // A caught throwable leaves a failure wrapper in data, which maps to null here; Gson's own
        // null for null or empty input also passes through as null.
        return (OecLivePreviewRoomData) (Result.isFailure_impl(data) ? null : data);
    }
}
