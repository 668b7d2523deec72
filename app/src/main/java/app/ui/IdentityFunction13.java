/*
 * Kotlin one-argument lambda that returns its argument unchanged, for any type including null.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction13 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunction13() {
        super(1);
    }

    @Override
    public Object invoke(Object it) {
        return it;
    }
}
