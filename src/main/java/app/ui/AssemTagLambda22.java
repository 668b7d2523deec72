package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of the form "assem_" followed by the class name resolved for the assem type.
 */
public final class AssemTagLambda22
        extends LambdaBase implements Function0 {
    public final AssemType assemType;

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
    }

    public AssemTagLambda22(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }
}
