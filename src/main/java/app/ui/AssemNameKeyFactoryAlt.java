package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameKeyFactoryAlt extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameKeyFactoryAlt(AssemType type) {
        super(0);
        this.assemType = type;
    }

    /**
     * The key is "assem_" followed by getName() of the resolved type; equal names give equal keys.
     */
    @Override
    public Object invoke() {
        String name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
        return name;
    }
}
