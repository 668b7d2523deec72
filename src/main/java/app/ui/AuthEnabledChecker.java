/*
 * Decides whether auth is available for one contact source.
 */
package app.ui;

import X._0BrL;

import com.ss.android.ugc.aweme.relation.service.SocialMonoFreqControlService;

public final class AuthEnabledChecker {
    public static final boolean isEnabled(ContactSource sourceType$social_newfriends_release) {
        // FACEBOOK and CONTACT first need the frequency-control service to allow their key; if it
        // does not, the break leads to false, and otherwise the enabled flag of that platform's
        // config decides. EMAIL and MLBB go by their channel's grant state, and any other source
        // throws _0BrL.
        switch (sourceType$social_newfriends_release) {
            case FACEBOOK: {
                if (!SocialMonoFreqControlService.get().isAllowed(FreqControlKey.AUTH_FB)) {
                    break;
                } else {
                    AuthPlatformInfo channelInfo = AuthServiceProxy.INSTANCE.getAuthPlatformInfo(AuthChannelType.FACEBOOK);
                    return channelInfo.getConfig().enabled;
                }
            }
            case EMAIL:
                return AuthServiceProxy.INSTANCE.getChannel(ContactSource.EMAIL).isGranted();
            case MLBB:
                return AuthServiceProxy.INSTANCE.getChannel(ContactSource.MLBB).isGranted();
            case CONTACT:
                if (!SocialMonoFreqControlService.get().isAllowed(FreqControlKey.AUTH_CONTACT)) {
                    break;
                } else {
                    AuthPlatformInfo channelInfo2 = AuthServiceProxy.INSTANCE.getAuthPlatformInfo(AuthChannelType.CONTACT);
                    return channelInfo2.getConfig().enabled;
                }
            default:
                throw new _0BrL();
        }
        // Reached only after a denied frequency check.
        return false;
    }
}
