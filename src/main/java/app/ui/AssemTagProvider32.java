package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the tag "assem_" plus the resolved class name, for example "assem_a.B".
 */
public final class AssemTagProvider32 extends Lambda implements Function0 {
    public final AssemType assemClass;

    public AssemTagProvider32(AssemType assemClass) {
        super(0);
        this.assemClass = assemClass;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.releaseToString(
                StringBuilderPool.acquire().append("assem_").append(ClassResolver.resolve(assemClass).getName()));
    }
}
