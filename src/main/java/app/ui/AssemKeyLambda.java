/*
 * Zero-argument function that builds a key string: "assem_" followed by getName of whatever
 * AssemTypeMapper.toClass returns for the stored AssemType, rebuilt on every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyLambda extends LambdaBase implements Function0 {
    public final AssemType assemClass;

    public AssemKeyLambda(AssemType assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        return StringBuilderUtils.build(builder.append(AssemTypeMapper.toClass(this.assemClass).getName()));
    }
}
