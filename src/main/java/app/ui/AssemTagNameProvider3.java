package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Tag is "assem_" plus the resolved class name, so assems resolving to one class share a tag.
 */
public final class AssemTagNameProvider3 extends LambdaBase implements Function0 {
    public final AssemType assem;

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        return StringBuilderUtils.build(builder.append(ClassResolver.resolve(this.assem).getName()));
    }

    public AssemTagNameProvider3(AssemType assem) {
        super(0);
        this.assem = assem;
    }
}
