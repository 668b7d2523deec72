/*
 * Adapts a Class into a ServiceProvider that builds a new instance through its no-argument
 * constructor on every get() call, letting any failure escape without being wrapped.
 */
package app.ui;

import com.ss.android.ugc.aweme.framework.services.ServiceProvider;

public final class ServiceClassProvider<T> implements ServiceProvider {

    public final Class<?> targetClass;

    public ServiceClassProvider(Class<?> targetClass) {
        this.targetClass = targetClass;
    }

    @Override
    public final Object get() {
        try {
            // The class needs an accessible no-argument constructor; an exception from that
            // constructor or from the access checks propagates as it was thrown.
            return this.targetClass.newInstance();
        } catch (Throwable t) {
            // The throw here only satisfies the compiler; sneakyThrow throws the original
            // Throwable itself and never returns.
            throw sneakyThrow(t);
        }
    }

    // Rethrows checked exceptions from newInstance() without wrapping them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
