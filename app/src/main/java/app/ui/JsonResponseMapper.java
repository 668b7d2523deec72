package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class JsonResponseMapper<T, R> implements Mapper {

    public static final JsonResponseMapper INSTANCE = new JsonResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response2 = (Response) o;
        // Both an OK code and non-null data are required. Otherwise the code is reported and the
        // stream fails.
        if (response2.isCodeOK()) {
            Object nVar = response2.data;
            if (nVar != null) {
                return nVar;
            }
        }
        ErrorReporter22.reportErrorCode(String.valueOf(response2.code));
        throw new JsonResponseException(response2, "code is not ok | data is null");
    }
}
