package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider20 extends LambdaBase implements Function0 {
    public final AssemType assemClass;

    @Override
    public Object invoke() {
        // Builds "assem_" plus the resolved class's getName(); for example, "a.b.C" gives
        // "assem_a.b.C".
        return StringBuilderCache.toStringValue(StringBuilderCache.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemClass).getName()));
    }

    public AssemTagProvider20(AssemType assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

}
