/*
 * A one-argument Kotlin function object that returns its input unchanged, so null passes straight
 * through.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

public final class IdentityMapperThree extends Lambda implements Function1 {

    public IdentityMapperThree() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
