/*
 * Zero-argument Kotlin function whose invoke returns null, for places that need a Function0
 * producing nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullResultInvoker extends Lambda implements Function0 {
    public NullResultInvoker() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
