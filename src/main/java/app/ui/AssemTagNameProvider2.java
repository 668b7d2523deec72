package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of "assem_" plus the resolved class name, for example "assem_app.ui.Foo".
 */
public final class AssemTagNameProvider2 extends LambdaBase implements Function0 {
    public final AssemType assem;

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        Class type = ClassResolver.resolve(this.assem);
        builder.append(type.getName());
        return StringBuilderUtils.build(builder);
    }

    public AssemTagNameProvider2(AssemType assem) {
        super(0);
        this.assem = assem;
    }
}
