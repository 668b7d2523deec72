/*
 * Zero-argument function object that returns a fixed network or server error message when invoked;
 * the static block builds one instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NetworkErrorLogger extends Lambda implements Function0 {
    public static final int ARITY = 0;

    static {
        new NetworkErrorLogger();
    }

    public NetworkErrorLogger() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return "network/server error";
    }
}
