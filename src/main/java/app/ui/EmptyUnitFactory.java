package app.ui;

import kotlin.jvm.functions.Function0;

import X._0mlQ;
import X._0o4L;

public final class EmptyUnitFactory extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        // Returns the same shared instance on each call rather than allocating.
        return _0o4L.INSTANCE;
    }

    public EmptyUnitFactory() {
        super(0);
    }
}
