/*
 * Decides whether the post-story avatar entry is enabled by combining an AB value, a settings
 * flag, the age restriction, the account privacy and the story service.
 */
package app.ui;

import com.bytedance.ies.abmock.SettingsManager;
import com.ss.android.ugc.aweme.AccountUserService;
import com.ss.android.ugc.aweme.compliance.api.ComplianceServiceProvider;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IAVServiceProxy;

public final class PostStoryAvatarHelper {

    public static final PostStoryAvatarHelper INSTANCE = new PostStoryAvatarHelper();

    /**
     * Returns true at once when the AB lookup gives 0. Otherwise it returns false only when the
     * account is public and canPostStory is true. Example: the AB value is 1, the interval flag is
     * false, the user is not age restricted, the account is public and canPostStory is true, so
     * the result is false.
     */
    public static boolean isPostStoryAvatarEnabled() {
        boolean enabled = true;
        if (AbTestSettings.getInstance().getIntValue(31744, 1, "enable_post_story_avatar", true) != 0) {
            ageCheck:
            {
                try {
                    SettingsManager.getInstance();
                    // When this flag is true, the age-restriction check is skipped. If reading it
                    // throws, the error is swallowed and the age check still runs.
                    if (SettingsManager.getBooleanValue("enable_post_story_avatar_age_interval", false)) {
                        break ageCheck;
                    }
                } catch (Throwable th) {
                }

                // An age-restricted user gets true without the account and story checks.
                if (ComplianceServiceProvider.getPrivateAccountService().isAgeRestricted()) {
                    return enabled;
                }
            }
            AccountUserService accountUserService = (AccountUserService) AccountServiceLocator.getUserService();
            if (!accountUserService.isPrivateAccount()
                    && ServiceManager.get().getService(IAVServiceProxy.class).getStoryService().canPostStory()) {
                enabled = false;
            }
        }
        return enabled;
    }
}
