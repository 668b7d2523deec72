/*
 * Unwraps a typed review-list Response into its ListReviewData, or reports the code and throws
 * ReviewResponseException. ReviewLoader maps its request stream through this mapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class ReviewResponseMapper<T, R> implements ResultMapper4 {

    public static final ReviewResponseMapper INSTANCE = new ReviewResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response2 = (Response) o;
        // Both a non-OK code and null data on an OK code lead to the failure path.
        if (response2.isCodeOK()) {
            Object data = response2.data;
            if (data != null) {
                return data;
            }
        }
        // Reporting happens before the throw, so every failure is reported once here.
        ErrorReporter22.reportErrorCode(String.valueOf(response2.code));
        throw new ReviewResponseException(response2, "code is not ok | data is null");
    }
}
