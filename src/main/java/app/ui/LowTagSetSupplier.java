package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class LowTagSetSupplier extends _0mlQ implements Function0 {
    public LowTagSetSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the shared static set itself on every call.
        return ComponentIds.lowTagIds;
    }
}
