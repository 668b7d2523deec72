package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the class name resolved from the assem type.
 */
public final class AssemNameProviderPgc extends Lambda implements Function0 {
    public final AssemType assemType;

    public AssemNameProviderPgc(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolve(this.assemType).getName());
        return StringBuilderUtils.release(newBuilder);
    }
}
