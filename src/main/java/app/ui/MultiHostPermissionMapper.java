/*
 * Maps a permission-check response to a boolean. The result is true only when the response body is
 * present and its multi-host permission flag is set, so a missing body counts as no permission.
 */
package app.ui;

import com.bytedance.android.live.network.response.BaseResponse;
import com.bytedance.android.livesdk.chatroom.model.interact.CheckPermissionResponse;

public final class MultiHostPermissionMapper<T, R> implements ResultMapper4 {
    public static final MultiHostPermissionMapper INSTANCE = new MultiHostPermissionMapper<>();

    @Override
    public final Object apply(Object response) {
        CheckPermissionResponse data = (CheckPermissionResponse) ((BaseResponse) response).data;
        return data != null && data.multiHostPermission;
    }
}
