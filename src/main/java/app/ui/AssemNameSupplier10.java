/*
 * Supplies, on demand, a name made of the prefix "assem_" and the name that AssemNameResolver
 * returns for the captured assem.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier10 extends LambdaBase implements Function0 {
    public final AssemType assem;

    public AssemNameSupplier10(AssemType assemType) {
        super(0);
        this.assem = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(AssemNameResolver.resolve(this.assem).getName()));
    }
}
