/*
 * Zero-argument function that returns the shared ComponentIds.containerIds set on every call.
 */
package app.ui;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function0;

public final class ContainerIdsSupplier extends Lambda implements Function0 {
    public ContainerIdsSupplier() {
        super(0);
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return ComponentIds.containerIds;
    }
}
