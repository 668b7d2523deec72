/*
 * One-argument Kotlin function that returns exactly the object it receives, unchanged, and passes
 * null straight back as null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction25 extends Lambda implements Function1 {
    public static final int NONE = 0;

    static {
        new IdentityFunction25();
    }

    public IdentityFunction25() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        return obj;
    }
}
