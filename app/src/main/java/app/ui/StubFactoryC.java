/*
 * Zero-argument function that returns a new DotSetting(0) on each invoke, so every caller gets its
 * own instance.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class StubFactoryC extends Lambda implements Function0 {
    public StubFactoryC() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return new DotSetting(0);
    }
}
