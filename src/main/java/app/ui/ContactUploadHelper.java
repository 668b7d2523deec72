/*
 * Picks a Keva store for each user by reading the current user from the service locator, and
 * starts a contact upload task when the conditions allow it.
 */
package app.ui;

import Y.ACallableS404S0100000_12;

import com.bytedance.keva.Keva;

public final class ContactUploadHelper {
    public static final ContactUploadHelper INSTANCE = new ContactUploadHelper();

    /**
     * The store name is the fixed prefix plus the current user id. For example, user 123 maps to
     * "social_relation_e164_format_123".
     */
    public static Keva getKeva() {
        return Keva.getRepo(
                StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("social_relation_e164_format_").append(((AccountUserServiceImpl) ServiceLocator31.getService()).getCurUserId())));
    }

    public static final void uploadIfNeeded(ContactRepository3 model) {
        if (((AccountUserServiceImpl) ServiceLocator31.getService()).isLogin()) {
            AppContextHolder20.INSTANCE.getClass();
            AppContextHolder20.ensureInitialized();

            // Any exception from the network check is treated like having no network, and the call
            // ends without uploading.
            try {
                NetworkMonitor networkMonitor = NetworkMonitor.INSTANCE;
                if (!networkMonitor.isNetworkAvailable()) {
                    return;
                }
            } catch (Exception e) {
                return;
            }

            FriendSyncTracker friendSyncTracker = FriendSyncTracker.INSTANCE;
            if (friendSyncTracker.isSyncEnabled()) {
                TaskExecutor9.submit(new ACallableS404S0100000_12(model, 11));
            }
        }
    }
}
