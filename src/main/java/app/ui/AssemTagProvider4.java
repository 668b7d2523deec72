package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider4 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemTagProvider4(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    /**
     * Builds "assem_" followed by the name that ClassResolver resolves for assemType.
     */
    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolve(this.assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
