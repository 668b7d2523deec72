/*
 * Unwraps a Response into its data payload. When the code is not OK or the data is null, it
 * reports the code through ErrorReporter22 and throws JsonResponseException.
 */
package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class JsonResponseMapper<T, R> implements Mapper {

    public static final JsonResponseMapper INSTANCE = new JsonResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response = (Response) o;
        if (response.isCodeOK()) {
            // The payload is returned only when both checks pass; an OK code with null data still
            // falls through to the failure path.
            Object data = response.data;
            if (data != null) {
                return data;
            }
        }
        // The code is reported before the throw, so every failure is reported even if the
        // exception is caught later.
        ErrorReporter22.reportErrorCode(String.valueOf(response.code));
        throw new JsonResponseException(response, "code is not ok | data is null");
    }
}
