package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;

/** Checks what a live API answered. */
public final class ResponseChecker {
    /** Whether the response came and says success (status code 0). */
    public static boolean isSuccess(BaseResponse<?> response) {
        return response != null && response.isSuccess();
    }
}
