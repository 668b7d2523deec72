/*
 * A zero-argument function object whose invoke returns a fresh ExposureSession on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FeedDebugFactory extends Lambda implements Function0 {

    @Override
    public final Object invoke() {
        return new ExposureSession();
    }

    public FeedDebugFactory() {
        super(0);
    }
}
