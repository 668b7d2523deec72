/*
 * Zero-argument lambda that builds a name for the stored AssemType: "assem_" followed by the name
 * of the Java class it resolves to.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier4 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameSupplier4(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(JavaClassResolver.toJavaClass(this.assemType).getName()));
    }
}
