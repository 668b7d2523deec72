package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.google.gson.annotations.SerializedName;

/**
 * A live API response whose body also carries the request's extra: the server time it answered at.
 */
public class ExtraBaseResponse<T> extends BaseResponse<T> {
    @SerializedName("extra")
    public Extra extra;

    public static class Extra {
        @SerializedName("now")
        public long now;
    }
}
