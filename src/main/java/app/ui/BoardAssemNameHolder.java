package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardAssemNameHolder extends LambdaBase implements Function0 {
    public final AssemType target;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // The result is rebuilt on every invoke from the prefix assem_ and the resolved class
        // name.
        newBuilder.append(ClassResolver.resolve(target).getName());
        return StringBuilderUtils.build(newBuilder);
    }

    public BoardAssemNameHolder(AssemType assemType) {
        super(0);
        this.target = assemType;
    }
}
