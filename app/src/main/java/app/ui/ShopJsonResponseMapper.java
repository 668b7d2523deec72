package app.ui;

import com.ss.android.ugc.aweme.ecommerce.api.model.Response;

public final class ShopJsonResponseMapper<T, R> implements Mapper {

    public static final ShopJsonResponseMapper INSTANCE = new ShopJsonResponseMapper<>();

    @Override
    public final Object apply(Object o) {
        Response response2 = (Response) o;
        // An OK code with null data fails just like a bad code, and the code is reported first.
        if (response2.isCodeOK()) {
            Object nVar = response2.data;
            if (nVar != null) {
                return nVar;
            }
        }
        ErrorReporter22.reportErrorCode(String.valueOf(response2.code));
        throw new ShopJsonResponseException(response2, "code is not ok | data is null");
    }
}
