/*
 * Kotlin one-argument identity function: the input object, or null, comes back unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransform3 extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityTransform3() {
        super(1);
    }
}
