package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class ContainerIdsSupplier extends _0mlQ implements Function0 {
    public ContainerIdsSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the shared static set itself on every call.
        return ComponentIds.containerIds;
    }
}
