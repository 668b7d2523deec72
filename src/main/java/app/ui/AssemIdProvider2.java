package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemIdProvider2 extends LambdaBase implements Function0 {
    public final AssemType ref;

    @Override
    public Object invoke() {
        // Builds the id text "assem_" + getName() of the class resolved from ref.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(ref).getName()));
    }

    public AssemIdProvider2(AssemType ref) {
        super(0);
        this.ref = ref;
    }
}
