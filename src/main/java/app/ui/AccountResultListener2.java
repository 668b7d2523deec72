/*
 * Account listener for the profile fragment. Unsuccessful results do nothing. A successful result
 * of type 1, 2 or 3 may launch LoginOrLogoutCoroutine, and types 2 and 3 also clear the campus
 * Keva store.
 */
package app.ui;

import com.bytedance.keva.Keva;
import com.ss.android.ugc.aweme.profile.model.User;
import com.ss.android.ugc.profile.business.profile.ui.v2.I18nMyProfileFragment;
import com.ss.android.ugc.ur.socialavatar.SocialAvatarAccess;

public final class AccountResultListener2 implements AccountListener2 {
    public final I18nMyProfileFragment fragment;

    public AccountResultListener2(I18nMyProfileFragment i18nMyProfileFragment) {
        this.fragment = i18nMyProfileFragment;
    }

    @Override
    public final void onAccountResult(int type, boolean success, int code, User user) {
        if (!success) {
            return;
        }
        // The coroutine starts only when the fragment's social avatar access reports available; it
        // runs on a scope built on IoDispatcher. The two nulls with mask 3 take the launch
        // defaults.
        if ((type == 1 || type == 2 || type == 3) && ((SocialAvatarAccess) this.fragment.socialAvatarAccessLazy.getValue()).isAvailable()) {
            MainCoroutineDispatcher mainDispatcher = CoroutineDispatchers.MAIN;
            CoroutineFactories.launch$default(CoroutineScopeFactory2.create(IoDispatcher.INSTANCE), null, null, new LoginOrLogoutCoroutine(user, this.fragment, null), 3);
        }
        // Type 1 does not reach this branch; each call builds a new CampusDataStore to get the
        // store it clears.
        if (type == 2 || type == 3) {
            ((Keva) new CampusDataStore().kevaLazy.getValue()).clear();
        }
    }
}
