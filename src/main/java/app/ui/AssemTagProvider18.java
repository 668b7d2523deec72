package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider18 extends _0mlQ implements Function0 {
    public final AssemType component;

    public AssemTagProvider18(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    // Key made of "assem_" and the component's class name.
    @Override
    public Object invoke() {
        // Builds the same key as AssemNameProvider16, so both give equal strings for one
        // component.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(component).getName()));
    }
}
