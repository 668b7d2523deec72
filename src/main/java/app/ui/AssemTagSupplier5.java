package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the tag string "assem_" followed by the class name. For example, a type that resolves
 * to app.ui.Foo gives "assem_app.ui.Foo".
 */
public final class AssemTagSupplier5 extends LambdaBase implements Function0 {
    public final AssemType $assemType;

    public AssemTagSupplier5(AssemType assemType) {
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
