/*
 * Unwraps a shop JSON Response into its data, or reports the code and throws
 * ShopJsonResponseException. ShopReviewPageLoader maps its request stream through this mapper.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class ShopJsonResponseMapper<T, R> implements Mapper {

    public static final ShopJsonResponseMapper INSTANCE = new ShopJsonResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response = (Response) o;
        // A non-OK code and a null payload both take the same failure path below.
        if (response.isCodeOK()) {
            Object data = response.data;
            if (data != null) {
                return data;
            }
        }
        ErrorReporter22.reportErrorCode(String.valueOf(response.code));
        throw new ShopJsonResponseException(response, "code is not ok | data is null");
    }
}
