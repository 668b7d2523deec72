package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

public final class BaseResponseDataExtractor<T, R>
implements ResultMapper {
    public static final BaseResponseDataExtractor INSTANCE = new BaseResponseDataExtractor<>();

    @Override
    public final Object apply(Object object) {
        // Unwraps data. A null data field is returned as null.
        return ((BaseResponse)object).data;
    }
}
