/*
 * A zero-argument function that builds the status controller for controllerLazy in
 * ActivityStatusInitializer. It wires the controller to the lazily resolved privacy settings, the
 * shared logger and the lazily resolved status service.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.activity.status.sdk.api.ActivityStatusService;
import com.ss.android.ugc.aweme.im.saas.host.api.im.IIMPrivacySettings;

import kotlin.jvm.functions.Function0;

public final class ActivityStatusControllerFactory extends LambdaBase implements Function0 {
    public ActivityStatusControllerFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new ActivityStatusController2((IIMPrivacySettings) ActivityStatusInitializer.privacySettingsLazy.getValue(), ActivityStatusInitializer.logger, (ActivityStatusService) ActivityStatusInitializer.serviceLazy.getValue());
    }
}
