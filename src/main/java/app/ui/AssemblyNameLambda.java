package app.ui;

import X._0mlQ;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLambda extends _0mlQ implements Function0 {
    public final AssemType $assem;

    public AssemblyNameLambda(AssemType assemType) {
        super(0);
        this.$assem = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Builds a key of "assem_" plus the resolved class name, so a class named Foo gives
        // "assem_Foo".
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.$assem).getName()));
    }
}
