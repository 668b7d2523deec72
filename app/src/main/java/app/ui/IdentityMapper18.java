/*
 * One-argument function that hands back its argument unchanged, with no copy, cast or null check.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityMapper18 extends Lambda implements Function1 {
    public IdentityMapper18() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
