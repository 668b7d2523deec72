/*
 * Reads whether the current account has granted AI description authorisation. Each flag is stored
 * per user id in a Keva repository.
 */
package app.ui;

import com.bytedance.keva.Keva;

public final class AiDescAuthorizationManager {
    public static final AiDescAuthorizationManager INSTANCE = new AiDescAuthorizationManager();
    public static final Keva authorizationRepo;

    public static boolean isAuthorized() {
        AccountUserServiceImpl accountService = (AccountUserServiceImpl) ServiceLocator31.get();
        String curUserId = accountService.getCurUserId();

        // Defaults to false when there is no entry for this user id, so users with no stored entry
        // read as unauthorised.
        return authorizationRepo.getBoolean(curUserId, false);
    }

    static {
        authorizationRepo = Keva.getRepo("ai_desc_authorization_keva");
    }
}
