package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.model.Extra;

/**
 * A BaseResponse whose extra part is always typed as Extra.
 */
public final class ApiResponse<T> extends BaseResponse<T, Extra> {
}
