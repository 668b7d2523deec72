package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds "assem_" followed by the name resolved for this type, rebuilt on every call.
 */
public final class AssemNameKeyLambdaK extends Lambda implements Function0 {

    public final AssemType type;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.type).getName()));
    }

    public AssemNameKeyLambdaK(AssemType type) {
        super(0);
        this.type = type;
    }
}
