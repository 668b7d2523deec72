/*
 * Function1 whose invoke returns its argument as is; no copy or cast is made, and null passes
 * through.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

/**
 * Identity lambda: returns its argument unchanged.
 */
public final class IdentityMapperAlt3 extends Lambda implements Function1 {
    public IdentityMapperAlt3() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
