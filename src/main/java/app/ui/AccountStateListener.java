/*
 * Singleton that turns account result codes into region update events: 1 posts LOG_IN, 2
 * ACCOUNT_SWITCHED and 3 LOG_OUT, each through RegionStore.postEvent with no callback.
 */
package app.ui;

import com.ss.android.ugc.aweme.profile.model.User;

public final class AccountStateListener implements AccountListener2 {
    public static final AccountStateListener INSTANCE = new AccountStateListener();

    @Override // app.ui.AccountListener2
    public final void onAccountResult(int i, boolean z, int i2, User user) {
        // Only the first argument matters. Any other code, and any code while RegionStore is not
        // initialized, posts nothing, and such events are not queued for later.
        switch (i) {
            case 1:
                RegionStore regionStore = RegionStore.INSTANCE;
                if (RegionStore.isInitialized()) {
                    // The upload itself runs later on RegionStore's background handler, not on
                    // this caller's thread.
                    RegionStore.postEvent(UpdateEvent.LOG_IN, null);
                    break;
                } else {
                    return;
                }
            case 2:
                RegionStore regionStore2 = RegionStore.INSTANCE;
                if (RegionStore.isInitialized()) {
                    RegionStore.postEvent(UpdateEvent.ACCOUNT_SWITCHED, null);
                    break;
                } else {
                    return;
                }
            case 3:
                RegionStore regionStore3 = RegionStore.INSTANCE;
                if (RegionStore.isInitialized()) {
                    RegionStore.postEvent(UpdateEvent.LOG_OUT, null);
                    break;
                } else {
                    return;
                }
        }
    }
}
