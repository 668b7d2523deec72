/*
 * Handles a revenue overload score in two ways: putOverloadScore copies a shared static string
 * into JSON, while attachOverloadScore fetches a fresh score from the gift service and stores it
 * on a record.
 */
package app.ui;

import com.bytedance.android.live.gift.IGiftService;

import org.json.JSONObject;

public final class GiftOverloadScore {
    public static String overloadScore;

    /**
     * Leaves json untouched when the score has no text. A JSONException from put is rethrown
     * unchecked.
     */
    public static void putOverloadScore(JSONObject json) {
        try {
            if(LiveUtilsKt.hasText(GiftOverloadScore.overloadScore)) {
                json.put("revenue_unified_overload_score", GiftOverloadScore.overloadScore);
            }
        }
        catch(Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public static void attachOverloadScore(GiftRecord record) {
        record.overloadScore = ServiceLocator.getService(IGiftService.class).getOverloadScoreRetriever().getScore();
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
