/*
 * Identity function of one argument: invoke returns its input unchanged, so mapping through it
 * leaves a value untouched.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class RenderStateDefaults extends Lambda implements Function1 {
    public RenderStateDefaults() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
