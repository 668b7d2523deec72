package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemLabelProvider extends LambdaBase implements Function0 {
    public final AssemType ref;

    @Override
    public Object invoke() {
        // Label is "assem_" concatenated with getName() of the class resolved from ref.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(ref).getName()));
    }

    public AssemLabelProvider(AssemType ref) {
        super(0);
        this.ref = ref;
    }
}
