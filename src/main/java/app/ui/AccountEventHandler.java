/*
 * Reacts to account results by deleting the cached minis directory and then, on success only,
 * bringing the Spark view reuse pool in line with the current user. It reads the current user id
 * through IAccountService. Depending on the event type, it clears the pool, registers the reuse
 * registration, or does both. It then stores that id in the route interceptor's cacheUserId, which
 * the next login compares against.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.minis.route.MinisRouteInterceptor;
import com.ss.android.ugc.aweme.profile.model.User;

import java.io.File;

public final class AccountEventHandler implements AccountResultListener {
    public final MinisRouteInterceptor routeInterceptor;

    public AccountEventHandler(MinisRouteInterceptor interceptor) {
        this.routeInterceptor = interceptor;
    }

    @Override
    public final void onAccountResult(int eventType, boolean success, int loginReasonType, User user) {
        int logLevel = LogSwitch.LEVEL;
        StringBuilderPool.release(StringBuilderPool.obtain().append("onAccountResult, type:").append(eventType)
                .append(", success:").append(success)
                .append(", loginReasonType:").append(0).append(", user:").append(user));
        // The minis directory under the app base directory is removed on every account result,
        // successful or not.
        File baseDir = FileHelper.getBaseDir(AppContextHolder.getContext());
        File minisDir = new FileWrapper(baseDir, "minis");
        if (minisDir.exists()) {
            FileHelper.delete(minisDir);
        }
        // A failed result stops here, leaving pool state and cacheUserId untouched.
        if (!success) {
            return;
        }
        MinisRouteInterceptor interceptor = this.routeInterceptor;
        IAccountService accountService = ServiceManager.get().getService(IAccountService.class);
        // Stays null when the account service or its user service is missing, and that null is
        // then written into cacheUserId at the end.
        String curUserId = null;
        if (accountService != null) {
            AccountUserService userService = accountService.userService();
            if (userService != null) {
                curUserId = userService.getCurUserId();
            }
        }
        // Type 1 clears the pool only for a new user, then registers reuse; type 2 always clears
        // and registers; type 3 only clears; any other type leaves the pool alone but still
        // updates cacheUserId.
        if (eventType != 1) {
            if (eventType != 2) {
                if (eventType == 3) {
                    SparkReuseManager.clearReusePool();
                }
            } else {
                SparkReuseManager.clearReusePool();
                SparkRegistry.register(RegistryScope.DEFAULT, SparkReuseManager.reuseRegistration);
            }
        } else {
            IAccountService loginAccountService = ServiceManager.get().getService(IAccountService.class);
            if (loginAccountService != null) {
                AccountUserService userService = loginAccountService.userService();
                if (userService != null) {
                    String loginUserId = userService.getCurUserId();
                    // Only drop reusable views when a different user logs in.
                    if (loginUserId != null && !loginUserId.equals(interceptor.cacheUserId)) {
                        SparkReuseManager.clearReusePool();
                    }
                }
            }
            // Registration runs after a login whether or not the pool was cleared, even when the
            // account service is missing.
            SparkRegistry.register(RegistryScope.DEFAULT, SparkReuseManager.reuseRegistration);
        }
        StringBuilderPool.release(StringBuilderPool.obtain()
                .append("handleAccountEventSparkReuseRegistration, old cacheUserId:")
                .append(interceptor.cacheUserId).append(", curUserId:").append(curUserId));
        // Written after the comparison above, so a later login whose id matches, for example
        // cacheUserId "42" and login id "42", keeps the pool.
        interceptor.cacheUserId = curUserId;
    }
}
