/*
 * Zero-argument function that returns RealTimeSplashManagerImpl.getInstance() each time it is
 * invoked, so callers obtain the manager only when they need it.
 */
package app.ui;

import com.bytedance.ies.ugc.aweme.commercialize.splash.realtimesplash.RealTimeSplashManagerImpl;

import kotlin.jvm.functions.Function0;

public final class RealTimeSplashManagerProvider extends LambdaBase implements Function0 {
    public RealTimeSplashManagerProvider() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return RealTimeSplashManagerImpl.getInstance();
    }
}
