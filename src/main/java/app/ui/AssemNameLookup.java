/*
 * Zero-argument function returning "assem_" followed by the getName() result of
 * ClassResolver.resolve applied to the stored AssemType, built afresh in a new StringBuilder on
 * every invoke.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameLookup extends Lambda
        implements Function0<String> {
    public final AssemType resolver;

    public AssemNameLookup(AssemType resolver) {
        super(0);
        this.resolver = resolver;
    }

    @Override
    public final String invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(ClassResolver.resolve(this.resolver).getName());
        return StringBuilderUtils.build(sb);
    }
}
