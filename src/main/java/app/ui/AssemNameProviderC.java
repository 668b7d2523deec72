package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces "assem_" plus the name from ClassResolver.resolve, for example "assem_a.b.C". It is
 * recomputed on each call.
 */
public final class AssemNameProviderC extends LambdaBase implements Function0 {
    public final AssemType assem;

    public AssemNameProviderC(AssemType assemType) {
        super(0);
        this.assem = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assem).getName()));
    }
}
