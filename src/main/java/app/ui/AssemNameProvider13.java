/*
 * Supplier that builds a name string by prefixing "assem_" to the getName() of the class that
 * AssemNameResolver resolves for the held AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider13 extends LambdaBase implements Function0 {
    public final AssemHost type;

    public AssemNameProvider13(AssemHost type) {
        super(0);
        this.type = type;
    }

    @Override
    public Object invoke() {
        StringBuilder newStringBuilder = StringBuilderUtils.newStringBuilder();
        newStringBuilder.append("assem_");
        // The name is resolved again on each invoke, not cached.
        newStringBuilder.append(AssemNameResolver.resolveClass(this.type).getName());
        return StringBuilderUtils.buildString(newStringBuilder);
    }
}
