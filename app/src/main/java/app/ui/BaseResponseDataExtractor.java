/*
 * Maps a response to its data field; an argument that is not a BaseResponse fails the cast with
 * ClassCastException.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import java.util.function.Function;

public final class BaseResponseDataExtractor<T, R>
implements Function {
    public static final BaseResponseDataExtractor INSTANCE = new BaseResponseDataExtractor<>();

    @Override
    public final Object apply(Object object) {
        return ((BaseResponse)object).data;
    }
}
