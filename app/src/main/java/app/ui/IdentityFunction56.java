/*
 * A one-argument function that returns its argument unchanged, including null, without converting
 * or copying it.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityFunction56 extends Lambda implements Function1 {

    public IdentityFunction56() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object num) {
        return num;
    }
}
