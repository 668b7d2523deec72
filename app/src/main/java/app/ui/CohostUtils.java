package app.ui;

import com.bytedance.android.livesdk.userservice.UserService;

/** The co-host (multi-host) rooms' view of the viewer: the signed-in user's id. */
public final class CohostUtils {
    private CohostUtils() {
    }

    public static long getCurrentUserId() {
        return UserService.getInstance().user().getCurrentUserId();
    }
}
