package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns {@code "assem_" + ClassResolver.resolve(assemType).getName()}.
 */
public final class AssemTagSupplier10 extends LambdaBase implements Function0 {
    public final AssemType assem;

    public AssemTagSupplier10(AssemType assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public Object invoke() {
        AssemType assemType = assem;
        Class<?> realCls = ClassResolver.resolve(assemType);
        // The tag depends only on the resolved class, so assem types that resolve to the same
        // class share one tag.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("assem_")
                .append(realCls.getName()));
    }
}
