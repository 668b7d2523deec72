/*
 * Supplies the label "assem_" followed by the class name that ClassResolver resolves for the held
 * AssemType, recomputed on each invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambda extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameLambda(AssemType assemType) {
        this.assemType = assemType;
        super(0);
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.toStr(
            StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
    }
}
