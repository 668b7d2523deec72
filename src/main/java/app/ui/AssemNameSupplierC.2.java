/*
 * Lazily produces the text "assem_" plus the name of the class resolved from the stored AssemType,
 * using a pooled builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierC extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameSupplierC(AssemType assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.owner).getName()));
    }
}
