/*
 * Decides whether activity status is hidden or visible from the privacy setting and the chatroom
 * feature flag. Debug mode of the host API forces it visible.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IMHostApi;

public final class ActivityStatusPolicy implements ActivityStatusCheck {
    public final IIMPrivacySettings privacySettings;

    public ActivityStatusPolicy(IIMPrivacySettings settings) {
        this.privacySettings = settings;
    }

    @Override
    public final boolean isStatusHidden() {
        // Hidden only when the setting is off and the chatroom feature is also disabled. Either
        // one being on keeps the status from being hidden.
        return !ImPrivacyResolver.isActivityStatusOn(this.privacySettings) && !ChatroomFeatureChecker.isChatroomFeatureEnabled();
    }

    @Override
    public final boolean isStatusVisible() {
        IMHostApi.instance.getClass();
        IMHostApi api = ImHostApiHolder.getImHostApi();
        // Debug mode returns true before the settings are read. isStatusHidden has no matching
        // check, so with debug on and both inputs off, both methods return true.
        if (api != null && api.isDebugMode()) {
            return true;
        }
        return (ImPrivacyResolver.isActivityStatusOn(this.privacySettings) || ChatroomFeatureChecker.isChatroomFeatureEnabled()) ? true : false;
    }
}
