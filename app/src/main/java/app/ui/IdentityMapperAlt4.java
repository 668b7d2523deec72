/*
 * A one-argument Kotlin function whose invoke hands back the same object it receives, null
 * included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapperAlt4
extends Lambda
implements Function1 {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapperAlt4() {
        super(1);
    }
}
