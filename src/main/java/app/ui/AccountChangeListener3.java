/*
 * Clears the preloader's set of preloaded aids whenever an account result arrives. It does this
 * regardless of the success flag, the codes or the user passed in.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountChangeListener3 implements AccountResultListener9 {
    public final AwemePreloader manager;

    public AccountChangeListener3(AwemePreloader awemePreloader) {
        this.manager = awemePreloader;
    }

    @Override
    public final void onAccountResult(int i, boolean success, int i3, User user) {
        this.manager.getPreloadedAids().clear();
    }
}
