/*
 * Kotlin zero-argument function object that builds and returns a new DefaultInstance each time it
 * is invoked.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultInstanceFactory extends Lambda implements Function0 {
    public DefaultInstanceFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new DefaultInstance();
    }
}
