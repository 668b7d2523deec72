/*
 * No-argument function whose invoke always returns null; the 0 given to Lambda is its arity.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NullResultFunction extends Lambda implements Function0 {
    public NullResultFunction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return null;
    }
}
