package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a new tag on every invoke: "assem_" followed by the fully qualified class name.
 */
public final class AssemTagSupplierB2 extends LambdaBase implements Function0 {

    public final AssemType assemType;

    public AssemTagSupplierB2(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.toJavaClass(this.assemType).getName()));
    }
}
