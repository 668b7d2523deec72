/*
 * Supplies a name made of "assem_" followed by the class name ClassResolver resolves for the
 * stored AssemType, built in a pooled StringBuilder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierB extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameSupplierB(AssemType assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.owner).getName()));
    }
}
