package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameKeyFactoryC extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameKeyFactoryC(AssemType type) {
        super(0);
        this.assemType = type;
    }

    /**
     * The key is "assem_" plus getName() of the resolved type, e.g. a name X gives "assem_X".
     */
    @Override
    public Object invoke() {
        String name = StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
        return name;
    }
}
