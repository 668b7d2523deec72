package app.ui;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included.
 */
public final class PassThroughFunction8 extends LambdaBase implements Function1 {
    public PassThroughFunction8() {
        super(1);
    }

    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        return obj;
    }
}
