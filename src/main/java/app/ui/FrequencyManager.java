/*
 * Keeps one process-wide frequency store keyed by the signed-in user. load builds the store and
 * launches an init coroutine on a shared IO-dispatched scope. Without force it runs only once, and
 * onAccountResult forces it again, so an account change rebinds the store to the new user.
 */
package app.ui;

import com.ss.android.ugc.aweme.IAccountService;
import com.ss.android.ugc.aweme.ecommerce.search.videoguide.bean.EcSearchFeedVideoGuideFrequency;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.profile.model.User;

public final class FrequencyManager implements AccountListener {
    public static EcSearchFeedVideoGuideFrequency frequency;
    public static final FrequencyManager INSTANCE = new FrequencyManager();
    public static EcSearchFeedVideoGuideFrequencyStore keva;
    public static boolean loaded;
    public static final ScopeHolder scope = CoroutineScopeFactory.createScope(CoroutineContexts.combine(JobFactory.createJob(), CoroutineDispatchers.ioDispatcher));

    public static final void load(boolean z) {
        // With z false only the first call does any work; z true rebuilds the store and relaunches
        // the init coroutine every time.
        if (!z && loaded) {
            return;
        }
        // The flag is set before the work, so a later call with z false returns early even if this
        // call fails further down.
        loaded = true;
        AccountService accountService = ServiceManager.get().getService(IAccountService.class).getAccountService();
        // Logged-out users share one store.
        keva = new EcSearchFeedVideoGuideFrequencyStore(accountService.isLogin() ? accountService.getCurUserId() : "FAKE_USER");
        CoroutineLauncher.launch(scope, null, null, new EcSearchFeedVideoGuideInitCoroutine(null), 3);
    }

    @Override
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        // All arguments are ignored; any account result forces a full reload.
        load(true);
    }
}
