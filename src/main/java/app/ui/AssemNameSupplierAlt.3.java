/*
 * invoke asks ClassResolver.resolve for the class behind the stored AssemType and builds "assem_"
 * plus its getName result, so app.ui.Bar gives assem_app.ui.Bar.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierAlt extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameSupplierAlt(AssemType assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public final Object invoke() {
        String key = ClassResolver.resolve(this.owner).getName();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(key);
        return StringBuilderUtils.build(sb);
    }
}
