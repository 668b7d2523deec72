/*
 * Builds the same string as AssemKeySupplier: assem_ plus the name of the class ClassResolver
 * returns for the stored AssemType, recomputed on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemNameSupplier3 extends Lambda implements Function0<String> {
    public final AssemType assemType;

    public AssemNameSupplier3(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public String invoke() {
        return "assem_" + ClassResolver.resolve(this.assemType).getName();
    }
}
