/*
 * Builds a tag string on demand by prefixing "assem_" to the name of the class that
 * ClassResolver.resolve returns for the held AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider17 extends Lambda implements Function0 {
    public final AssemType host;

    public AssemTagProvider17(AssemType assemType) {
        super(0);
        this.host = assemType;
    }

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // The class lookup runs on each invoke, not at construction.
        return StringBuilderKt.toString(StringBuilderKt.obtain().append("assem_").append(ClassResolver.resolve(this.host).getName()));
    }
}
