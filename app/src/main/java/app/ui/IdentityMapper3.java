/*
 * One-argument function that hands back its input object unchanged, for use where a Function1
 * mapper is required.
 */
package app.ui;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class IdentityMapper3 extends Lambda<Object> implements Function1<Object, Object> {
    @Override
    public Object invoke(Object obj) {
        return obj;
    }

    public IdentityMapper3() {
        super(1);
    }
}
