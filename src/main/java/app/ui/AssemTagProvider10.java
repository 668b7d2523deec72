/*
 * Zero-argument function that builds a tag by putting "assem_" before the name resolved for the
 * stored host. For example, a resolved name X gives assem_X.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider10 extends LambdaBase implements Function0 {
    public final AssemHost assemClass;

    public AssemTagProvider10(AssemHost host) {
        super(0);
        this.assemClass = host;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.resolve(this.assemClass).getName()));
    }
}
