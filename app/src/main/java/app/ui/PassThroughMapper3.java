/*
 * One-argument identity function: invoke returns the very object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughMapper3 extends Lambda implements Function1 {

    public PassThroughMapper3() {
        super(1);
    }

    @Override
    public final java.lang.Object invoke(final java.lang.Object value) {
        return value;
    }
}
