/*
 * Keeps process-wide state for the "follow" launcher shortcut: a registered callback, status flags
 * and a shared rate limiter. disableShortcutIfEligible asks the limiter whether to turn the
 * shortcut off. attach registers a callback and immediately runs the shortcut's executor when one
 * exists.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.launcher.service.launchershortcut.ILauncherShortcutService;
import com.ss.android.ugc.aweme.profile.model.User;

public final class FollowShortcut implements NoticeNetworkPartner {

    public static FollowShortcutCallback callback;
    public static boolean callbackRegistered;
    public static boolean shortcutChecked;
    public static boolean shortcutSent;
    public static final FollowShortcut INSTANCE = new FollowShortcut();
    public static final TimestampRateLimiter rateLimiter = new TimestampRateLimiter("follow", 3, 3);

    /**
     * Returns true only when three things hold: the limiter is not rejecting within its window,
     * its limit has been reached, and the current user follows at least one account. In that case
     * the "follow" shortcut is disabled. Every other combination leaves the shortcut alone and
     * returns false.
     */
    public static final boolean disableShortcutIfEligible() {
        TimestampRateLimiter limiter = rateLimiter;
        if (limiter.isRejectWithinWindow()) {
            return false;
        }
        if (limiter.isLimitReached()) {
            IAccountUserService userService = (IAccountUserService) ServiceLocator31.getService();
            User user = userService.getCurUser();
            if (user.getFollowingCount() > 0) {
                ILauncherShortcutService shortcutService = ServiceManager.get().getService(ILauncherShortcutService.class);
                shortcutService.setShortcutEnabled("follow", false);
                return true;
            }
            return false;
        }
        return false;
    }

    @Override
    public final void attach(GuideShowCallback2 guideCallback) {
        // Stored statically, so each attach replaces the previous callback for the whole process.
        callback = guideCallback;
        callbackRegistered = true;
        ServiceManager manager = ServiceManager.get();
        ILauncherShortcutService service = manager.getService(ILauncherShortcutService.class);
        ShortcutExecutor executor = service.getShortcutExecutor("follow");
        if (executor != null) {
            executor.execute(null);
        }
    }
}
