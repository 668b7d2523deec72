/*
 * Zero-argument function that builds a name by prefixing "assem_" to the name AssemNameResolver
 * gives for the stored AssemHost.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider19 extends LambdaBase implements Function0 {
    public final AssemHost type;

    public AssemNameProvider19(AssemHost type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // Resolves on each call; if the resolved name were Footer, the result would be
        // assem_Footer.
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                        .append("assem_")
                        .append(AssemNameResolver.resolve(this.type).getName()));
    }
}
