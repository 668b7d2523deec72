/*
 * One-argument Kotlin function returning its argument unchanged, for places needing a Function1
 * that maps nothing.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityTransform extends Lambda<Object> implements Function1<Object, Object> {
    public IdentityTransform() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
