/*
 * Builds a new instance of a stored class for the ServiceManager each time get() is called.
 * Objects that are not an IMusicFanSpotlightService are discarded, and constructor failures pass
 * through unwrapped.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;
import com.ss.android.ugc.aweme.music.fanspotlight.service.IMusicFanSpotlightService;

public final class FanSpotlightServiceProvider<T> implements ServiceProvider {

    public final Class<?> targetClass;

    public FanSpotlightServiceProvider(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public final Object get() {
        try {
            Object instance = this.targetClass.newInstance();
            // A wrong-typed instance gives null to the caller instead of an object of an unrelated
            // type.
            if (!(instance instanceof IMusicFanSpotlightService)) return null;
            return instance;
        } catch (Throwable t) {
            // sneakyThrow always throws, so this return type only satisfies the compiler.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from newInstance() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
