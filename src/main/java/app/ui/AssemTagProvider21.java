package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider21 extends LambdaBase implements Function0 {
    public final AssemType type;

    public AssemTagProvider21(AssemType type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_");
        String name = ClassResolver.resolve(type).getName();
        builder.append(name);
        return StringBuilderUtils.build(builder);
    }
}
