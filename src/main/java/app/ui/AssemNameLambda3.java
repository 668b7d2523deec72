package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambda3 extends ArityLambda implements Function0 {
    public final AssemType component;

    public AssemNameLambda3(AssemType component) {
        super(0);
        this.component = component;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolveClass(this.component).getName());
        return StringBuilderUtils.toStringValue(newBuilder);
    }
}
