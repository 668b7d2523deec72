/*
 * Zero-argument function that builds "assem_" plus the resolved name of the stored AssemHost, the
 * same way AssemNameProvider19 does.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProviderAlt extends LambdaBase implements Function0 {
    public final AssemHost type;

    public AssemNameProviderAlt(AssemHost type) {
        super(0);
        this.type = type;
    }

    @Override
    public final Object invoke() {
        // The string is rebuilt on each call, so it follows whatever the resolver returns at that
        // moment.
        return StringBuilderUtils.buildString(
                StringBuilderUtils.newStringBuilder()
                        .append("assem_")
                        .append(AssemNameResolver.resolve(this.type).getName()));
    }
}
