/*
 * A service provider that builds a new instance of the stored class on every get call, through its
 * no-argument constructor.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class NewInstanceProvider<T> implements ServiceProvider {
    public final Class<?> clazz;

    public NewInstanceProvider(Class<?> clazz) {
        this.clazz = clazz;
    }

    @Override
    public final Object get() {
        try {
            return this.clazz.newInstance();
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Casting to the type parameter lets checked exceptions from newInstance pass out unwrapped.
     * The RuntimeException return type only lets the caller write throw.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
        throw (T) t;
    }
}
