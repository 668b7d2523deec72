package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function1;

/**
 * Returns its argument unchanged, null included. No copy is made.
 */
public final class IdentityFunction extends _0mlQ implements Function1<Object, Object> {

    public IdentityFunction() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        return obj;
    }
}
