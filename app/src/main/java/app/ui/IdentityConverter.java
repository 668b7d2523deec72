/*
 * One-argument Kotlin function returning its input as is, null included; Lambda receives arity 1.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityConverter extends Lambda implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityConverter() {
        super(1);
    }
}
