/*
 * Creates a new, separate StateViewModel on every invoke; no instance is cached or shared.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ObjectStoreSupplierC extends Lambda implements Function0<StateViewModel<?>> {

    public ObjectStoreSupplierC() {
        super(0);
    }

    @Override
    public StateViewModel<?> invoke() {
        return new StateViewModel<>();
    }

}
