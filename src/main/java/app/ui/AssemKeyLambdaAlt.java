/*
 * Zero-argument function returning "assem_" plus the getName result of AssemTypeMapper.toClass
 * applied to the captured AssemType, computed again on each call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyLambdaAlt extends LambdaBase implements Function0 {
    public final AssemType $assemClass;

    public AssemKeyLambdaAlt(AssemType assemType) {
        // The 0 given to LambdaBase matches the empty parameter list of Function0.
        super(0);
        this.$assemClass = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        return StringBuilderUtils.build(builder.append(AssemTypeMapper.toClass(this.$assemClass).getName()));
    }
}
