package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider22 extends LambdaBase implements Function0 {
    public final AssemType ref;

    @Override
    public Object invoke() {
        // Returns the tag string "assem_" plus getName() of the class resolved from ref.
        return StringBuilderUtils.toText(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(ref).getName()));
    }

    public AssemTagProvider22(AssemType ref) {
        super(0);
        this.ref = ref;
    }
}
