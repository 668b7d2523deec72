/*
 * After-login hook that tags recommended users as coming from login and then either refreshes or
 * clears the feed, depending on whether restart is skipped. It also calls clearInsId when a switch
 * is recorded, reports its duration, and hands the bundle to the next hook.
 */
package app.ui;

import android.os.Bundle;

import com.ss.android.ugc.aweme.feed.FeedCommonService;
import com.ss.android.ugc.aweme.framework.services.PluggableExtentionKt;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.recommend.users.IRecommendUsersService;

public final class LoginCleanHook implements AfterLoginHook {
    public final Bundle extras;

    public LoginCleanHook(Bundle extras) {
        this.extras = extras;
    }

    @Override
    public final void execute(Bundle bundle) {
        Bundle extras = this.extras;
        long currentTimeMillis = System.currentTimeMillis();
        // A null argument falls back to the bundle given at construction.
        if (bundle == null) {
            bundle = extras;
        }
        IRecommendUsersService iRecommendUsersService = PluggableExtentionKt.pluggableSpi(IRecommendUsersService.class);
        // The pluggable service may be absent, in which case tagging is skipped.
        if (iRecommendUsersService != null) {
            iRecommendUsersService.setSourceTag("login");
        }
        // When no restart follows, the current user's feed is refreshed in place, which requires a
        // current user with a secUid. Otherwise the cached feed is cleared.
        if (AuthRestartUtils.isRestartSkipped(bundle)) {
            if (BindServiceProvider.getCurrentUser() != null && BindServiceProvider.getCurrentUser().getSecUid() != null) {
                String secUid = BindServiceProvider.getCurrentUser().getSecUid();
                ServiceManager.get().getService(FeedCommonService.class).refreshUserFeed(secUid);
            }
        } else {
            ServiceManager.get().getService(FeedCommonService.class).clearCache();
        }
        if (AccountState.currentSwitch != null) {
            ExperimentManager.INSTANCE.getAccountService().clearInsId();
        }
        AccountAuthReporter.reportAuthAction(Long.valueOf(currentTimeMillis), "NewUserDialogCleanHook", "login");
        // Runs last so the dispatcher continues the hook chain with the same bundle used here.
        AfterLoginHookDispatcher.proceed(bundle);
    }
}
