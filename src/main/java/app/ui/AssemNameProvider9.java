package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider9 extends LambdaBase implements Function0 {
    public final AssemType holder;

    public AssemNameProvider9(AssemType assemType) {
        super(0);
        this.holder = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Builds "assem_" plus the resolved class's full name, e.g. "assem_a.b.Foo".
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolve(this.holder).getName());
        return StringBuilderUtils.buildString(newBuilder);
    }
}
