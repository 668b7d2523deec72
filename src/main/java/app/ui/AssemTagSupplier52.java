package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Tag supplier: "assem_" joined to the Java class name that assemType resolves to.
 */
public final class AssemTagSupplier52 extends LambdaBase implements Function0 {
    public final AssemType $assemType;

    public AssemTagSupplier52(AssemType assemType) {
        super(0);
        this.$assemType = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.toJavaClass(this.$assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
