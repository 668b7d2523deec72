/*
 * Zero-argument function producing "assem_" plus the name from ClassResolver.resolve on the stored
 * AssemType; the name is resolved before the builder is created, so a failing resolve allocates no
 * builder.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameResolver extends Lambda
        implements Function0<String> {
    public final AssemType resolver;

    public AssemNameResolver(AssemType resolver) {
        super(0);
        this.resolver = resolver;
    }

    @Override
    public final String invoke() {
        String resolvedName = ClassResolver.resolve(this.resolver).getName();
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(resolvedName);
        return StringBuilderUtils.build(sb);
    }
}
