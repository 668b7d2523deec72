/*
 * One-argument function that returns its argument unchanged, null included, wherever a
 * pass-through mapper is needed.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper1 extends Lambda implements Function1 {
    public IdentityMapper1() {
        super(1);
    }
    @Override
    public Object invoke(Object it) {
        return it;
    }
}
