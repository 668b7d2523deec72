package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider28 extends LambdaBase implements Function0 {
    public final AssemType assem;

    public AssemTagProvider28(AssemType assem) {
        super(0);
        this.assem = assem;
    }

    /**
     * Builds a tag of "assem_" followed by the full name of the class resolved from the assem
     * type.
     */
    @Override
    public Object invoke() {
        Class<?> clazz = ClassResolver.resolve(this.assem);
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder()
                .append("assem_")
                .append(clazz.getName()));
    }
}
