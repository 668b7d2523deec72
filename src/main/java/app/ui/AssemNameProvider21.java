package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider21 extends LambdaBase implements Function0 {
    public final AssemType ref;

    @Override
    public Object invoke() {
        // Produces "assem_" followed by getName() of the class resolved from ref.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(ref).getName()));
    }

    public AssemNameProvider21(AssemType ref) {
        super(0);
        this.ref = ref;
    }
}
