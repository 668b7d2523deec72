/*
 * Resolves the home-page fragment helper for the activity that hosts the fragment held by the
 * given ChatTabBarManager.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.homepage.IHomePageService;

import kotlin.jvm.functions.Function0;

public final class HomePageServiceProvider extends BaseLambda implements Function0 {
    public final ChatTabBarManager host;

    public HomePageServiceProvider(ChatTabBarManager chatTabBarManager) {
        super(0);
        host = chatTabBarManager;
    }

    @Override
    public final Object invoke() {
        // Reads host.fragment on every call, so the answer follows the manager's current fragment;
        // a missing fragment, or one with no activity, yields null instead of a helper.
        Fragment fragment = host.fragment;
        if (fragment == null) {
            return null;
        }

        HostActivity bArkActivity = fragment.getActivity();
        if (bArkActivity == null) {
            return null;
        }

        IHomePageService homePageService = ServiceManager.get()
                .getService(IHomePageService.class);

        return homePageService.getFragmentHelper(bArkActivity);
    }
}
