/*
 * Implements ActivityStatusInterceptorProvider by passing one privacy settings object to every
 * checker it creates. The user filter, the status policy and the contact checker therefore all
 * read the same source, and each call returns a new instance.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;

public final class ActivityStatusInterceptorFactory implements ActivityStatusInterceptorProvider {
    public final IIMPrivacySettings privacySettings;

    public ActivityStatusInterceptorFactory(IIMPrivacySettings settings) {
        this.privacySettings = settings;
    }

    @Override
    public final ChatPermissionFilter createUserInterceptor() {
        return new ChatPermissionFilter(this.privacySettings);
    }

    @Override
    public final ActivityStatusPolicy createPolicy() {
        return new ActivityStatusPolicy(this.privacySettings);
    }

    @Override
    public final ContactPermissionChecker createContactChecker() {
        return new ContactPermissionChecker(this.privacySettings);
    }
}
