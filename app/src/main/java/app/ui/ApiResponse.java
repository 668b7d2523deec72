package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

/**
 * A BaseResponse whose extra part is always typed as Extra; the network callbacks read it as the
 * body of the answer, successful when its status is.
 */
public final class ApiResponse<T> extends BaseResponse<T> {
    public Extra extra;
    public T body;

    public boolean isSuccessful() {
        return isSuccess();
    }
}
