package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderDuplicate extends LambdaBase implements Function0 {
    public final AssemType assemClass;

    @Override
    public Object invoke() {
        // Yields the same tag as AssemTagProvider20 for the same class: "assem_" plus getName().
        return StringBuilderCache.toStringValue(StringBuilderCache.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemClass).getName()));
    }

    public AssemTagProviderDuplicate(AssemType assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

}
