package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a tag made of "assem_" plus the resolved class name of the target.
 */
public final class AssemTagNameProvider extends LambdaBase implements Function0 {
    public final AssemType target;

    public AssemTagNameProvider(AssemType assemType) {
        super(0);
        this.target = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.target).getName()));
    }
}
