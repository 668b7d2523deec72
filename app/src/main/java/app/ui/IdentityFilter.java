/*
 * Kotlin function of one argument that hands back the same object, null included, unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFilter extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityFilter() {
        super(1);
    }
}
