/*
 * Turns a raw review JSON string into a Response whose data is a ReviewResponseWrapper. The string
 * is parsed twice: once with Gson for the typed list data, and once with org.json for the extra
 * summary and shop_review_entry fields.
 */
package app.ui;

import com.bytedance.mt.protector.impl.GsonProtectorUtils;
import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

import org.json.JSONObject;

public final class ReviewResponseParser<T, R> implements ResultMapper4 {
    public static final ReviewResponseParser INSTANCE = new ReviewResponseParser<>();

    @Override
    public final Object apply(Object obj) {
        String str = (String) obj;
        Response response = (Response) GsonProtectorUtils.fromJson(JsonParser2.getGson(), str, new ListReviewResponseType().getType());
        ReviewResponseWrapper reviewResponseWrapper = new ReviewResponseWrapper(response);
        // A body that org.json cannot parse is reported under ERR10004 and leaves summary and
        // shopReviewEntry null. The Gson result is still returned.
        try {
            JSONObject optJSONObject = new JSONObject(str).optJSONObject("data");
            if (optJSONObject != null) {
                reviewResponseWrapper.summary = ViewUtils5.parseSummary(optJSONObject);
                reviewResponseWrapper.shopReviewEntry = optJSONObject.optString("shop_review_entry");
            }
        } catch (Exception e) {
            ErrorReporter12.report(ErrorCode12.ERR10004, e, null);
        }
        return new Response(response.code, response.message, reviewResponseWrapper, response.chunkIndex, response.logId);
    }
}
