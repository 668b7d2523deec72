/*
 * Kotlin Function1 of arity one that hands back exactly the object it receives, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction211 extends Lambda implements Function1 {
    public IdentityFunction211() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
