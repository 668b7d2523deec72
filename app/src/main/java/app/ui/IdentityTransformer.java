/*
 * Identity function for Kotlin callers: invoke hands back the same object it receives, and
 * super(1) declares one parameter.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransformer extends Lambda implements Function1 {
    public IdentityTransformer() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
