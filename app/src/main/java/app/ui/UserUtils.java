package app.ui;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

/** The signed-in user and the user's relation to others. */
public final class UserUtils {
    private UserUtils() {
    }

    /** The signed-in user, or null where no user service is bound. */
    public static User getCurrentUser() {
        IUserService service = ServiceManager.get().getService(IUserService.class);
        return service == null ? null : service.getCurrentUser();
    }

    public static User get() {
        return getCurrentUser();
    }

    /** Whether the signed-in user follows user: follow status 1 (following) or 2 (mutual). */
    public static boolean isFollowing(User user) {
        if (user == null) {
            return false;
        }
        int status = user.getFollowStatus();
        return status == 1 || status == 2;
    }
}
