/*
 * Kotlin one-argument function whose result is exactly its argument, null passing through
 * unchanged.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapR extends Lambda implements Function1 {

    public IdentityMapR() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
