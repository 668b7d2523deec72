/*
 * Decides from account or install age whether the current user is past a 21-day window. Logged-in
 * users are judged by account create and register times, given in seconds. Logged-out users are
 * judged by the app's first install time. The method returns the negation of the computed newUser
 * flag.
 */
package app.ui;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ss.android.ugc.aweme.framework.services.IUserService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;

import java.util.concurrent.TimeUnit;

public final class NewUserChecker {
    public static final NewUserChecker INSTANCE = new NewUserChecker();

    /**
     * Returns true once the account (or, when logged out, the app install) is at least
     * 21 days old.
     */
    public static boolean isNewUser() {
        // Reads the user service on every call; nothing is cached between calls.
        IUserService service = ServiceManager.get().getService(IUserService.class);
        long currentTimeMillis = System.currentTimeMillis();
        // 21 days is 1,814,400,000 ms.
        long toMillis = TimeUnit.DAYS.toMillis(21L);
        long createTime = service.getCurrentUser().getCreateTime();
        long registerTime = service.getCurrentUser().getRegisterTime();
        boolean newUser = false;
        // Logged-out users have no account times, so the package's first install time is used
        // instead.
        if (service.isLogin() ^ true) {
            AppContextHolder7 appContextHolder7 = AppContextHolder7.INSTANCE;
            Context context = appContextHolder7.getAppContext();
            long firstInstallTime;
            try {
                PackageManager packageManager = context.getPackageManager();
                if (packageManager != null) {
                    PackageInfo info = ViewUtils2.getPackageInfo(packageManager, context.getPackageName(), 0);
                    if (info != null) {
                        firstInstallTime = info.firstInstallTime;
                    } else {
                        firstInstallTime = 0L;
                    }
                } else {
                    firstInstallTime = 0L;
                }
            } catch (Exception e) {
                ViewUtils2.reportException(e);
                // Any lookup failure leaves firstInstallTime at 0, which makes the elapsed time
                // huge, so newUser stays false and the method returns true.
                firstInstallTime = 0L;
            }
            if (currentTimeMillis - firstInstallTime < toMillis) {
                newUser = true;
            }
        } else {
            TimeUnit timeUnit = TimeUnit.SECONDS;
            // Either timestamp being inside the window marks the user as new. Example: a
            // registration 10 days ago gives 864,000,000 < 1,814,400,000, so the method returns
            // false.
            if (currentTimeMillis - timeUnit.toMillis(createTime) < toMillis) {
                newUser = true;
            }
            if (currentTimeMillis - timeUnit.toMillis(registerTime) < toMillis) {
                newUser = true;
            }
        }
        int i = LogConfig.blackDenseRegionValue;
        StringBuilder builder = StringBuilderUtils.newStringBuilder();
        builder.append("days since registration: ");
        builder.append(TimeUnit.MILLISECONDS.toDays(currentTimeMillis - TimeUnit.SECONDS.toMillis(registerTime)));
        builder.append(" \nis new user: ");
        builder.append(newUser);
        StringBuilderUtils.buildString(builder);
        // Returns true only when no checked timestamp falls inside the 21-day window.
        return !newUser;
    }
}
