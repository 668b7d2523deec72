/*
 * One-argument function object that returns its argument unchanged, null included, with no side
 * effects.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperC6 extends Lambda implements Function1 {
    public IdentityMapperC6() {
        super(1);
    }

    @Override
    public Object invoke(Object p1) {
        return p1;
    }
}
