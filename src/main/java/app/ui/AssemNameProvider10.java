package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider10 extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameProvider10(AssemType owner) {
        super(0);
        this.owner = owner;
    }

    /**
     * Produces "assem_" followed by the resolved class name, so each owner gets its own name.
     */
    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(owner).getName()));
    }
}
