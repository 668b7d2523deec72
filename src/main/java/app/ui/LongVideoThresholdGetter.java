/*
 * A zero-argument function that looks up the external service on each invocation and returns its
 * long-video threshold with tolerance from the settings config.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.services.IExternalService;

import kotlin.jvm.functions.Function0;

public final class LongVideoThresholdGetter extends LambdaBase implements Function0 {

    public LongVideoThresholdGetter() {
        // Arity 0 matches Function0.
        super(0);
    }

    @Override
    public final Object invoke() {
        return ServiceManager.get().getService(IExternalService.class).configService().avsettingsConfig()
                .longVideoThresholdWithTolerance();
    }
}
