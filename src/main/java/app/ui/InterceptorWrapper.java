/*
 * Delegates to a shared interceptor while giving each request its own Interceptor5 object to carry
 * a chain.
 */
package app.ui;

import java.util.Arrays;

public final class InterceptorWrapper extends Interceptor5 {
    public final Interceptor5 wrapped;

    public InterceptorWrapper(Interceptor5 wrapped) {
        this.wrapped = wrapped;
    }

    @Override
    public final void intercept(RequestChain requestChain, String... strings) {
        // The wrapped interceptor receives a copy of the array, so changes it makes do not reach
        // the caller's array.
        this.wrapped.intercept(requestChain, Arrays.copyOf(strings, strings.length));
    }
}
