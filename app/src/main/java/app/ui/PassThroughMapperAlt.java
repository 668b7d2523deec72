/*
 * Identity function of arity one; invoke hands back its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class PassThroughMapperAlt extends Lambda implements Function1 {
    public PassThroughMapperAlt() {
        super(1);
    }

    @Override
    public final Object invoke(final Object value) {
        return value;
    }
}
