/*
 * One-argument Kotlin function that returns its argument unchanged, usable wherever a Function1
 * mapper is needed.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityFunction5 extends Lambda implements Function1 {

    public IdentityFunction5() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
