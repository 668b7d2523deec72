/*
 * One-argument Kotlin function object that returns whatever it receives, null included, without
 * copying or checking it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction70 extends Lambda implements Function1 {
    public IdentityFunction70() {
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        return obj;
    }
}
