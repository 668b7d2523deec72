package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameKeyFactory extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameKeyFactory(AssemType type) {
        super(0);
        this.assemType = type;
    }

    /**
     * Uses the same key format as AssemNameKeyFactoryC: "assem_" plus getName() of the resolved
     * type.
     */
    @Override
    public Object invoke() {
        String name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
        return name;
    }
}
