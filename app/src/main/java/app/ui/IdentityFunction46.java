/*
 * Kotlin one-argument function that returns whatever it is given, unchanged, for any place a
 * Function1 is expected.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction46 extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityFunction46() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
