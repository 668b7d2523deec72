package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyProvider extends LambdaBase implements Function0 {
    public final AssemType ref;

    @Override
    public Object invoke() {
        // Key is the prefix "assem_" followed by getName() of the class resolved from ref.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(ref).getName()));
    }

    public AssemKeyProvider(AssemType ref) {
        super(0);
        this.ref = ref;
    }
}
