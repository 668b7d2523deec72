/*
 * On each invoke, builds the text "assem_" followed by the name AssemNameResolver returns for the
 * held AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider11 extends LambdaBase implements Function0 {
    public final AssemHost componentClass;

    public AssemNameProvider11(AssemHost assemHost) {
        super(0);
        this.componentClass = assemHost;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        return StringBuilderUtils.toText(StringBuilderUtils.newStringBuilder().append("assem_").append(AssemNameResolver.resolve(this.componentClass).getName()));
    }
}
