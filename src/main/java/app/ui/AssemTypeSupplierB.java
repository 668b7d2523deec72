/*
 * Hands back the same captured Type instance on every invoke, letting a fixed type stand in where
 * a no-argument function is required.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemTypeSupplierB extends Lambda implements Function0 {
    public final Type $assemType;

    public AssemTypeSupplierB(Type type) {
        super(0);
        this.$assemType = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return this.$assemType;
    }
}
