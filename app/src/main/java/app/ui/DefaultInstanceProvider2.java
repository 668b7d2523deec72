/*
 * A zero-argument Kotlin function object whose every invocation builds and returns a new
 * DefaultInstance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultInstanceProvider2 extends Lambda implements Function0 {
    @Override
    public final Object invoke() {
        return new DefaultInstance();
    }

    public DefaultInstanceProvider2() {
        super(0);
    }
}
