package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider16 extends _0mlQ implements Function0 {
    public final AssemType component;

    public AssemNameProvider16(AssemType assemType) {
        super(0);
        this.component = assemType;
    }

    // Key made of "assem_" and the component's class name.
    @Override
    public Object invoke() {
        // For example, a resolved name of a.B gives the key assem_a.B, which is the same key
        // AssemTagProvider18 builds.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(component).getName()));
    }
}
