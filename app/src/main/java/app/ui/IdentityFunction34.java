/*
 * A one-argument function object that returns its argument unchanged, null included.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function1;

// 恒等 Function1，原样返回传入的参数
public final class IdentityFunction34 extends Lambda implements Function1 {
    public IdentityFunction34() {
        super(1);
    }

    @Override
    public Object invoke(Object value) {
        return value;
    }
}
