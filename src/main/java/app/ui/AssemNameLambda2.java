/*
 * A zero-argument lambda that builds a name string by putting "assem_" in front of the name
 * obtained from resolving its AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLambda2 extends LambdaBase implements Function0<Object> {
    public final AssemType assemType;

    public AssemNameLambda2(AssemType assemType) {
        // Passes 0, matching the zero arguments of Function0.
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        // The resolved name follows the prefix directly, with no separator added.
        newBuilder.append(ClassResolver.resolve(this.assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
