/*
 * Builds "assem_" followed by the name of the class ClassResolver resolves for the captured type,
 * using a StringBuilder from StringBuilderPool.obtain and returning what StringBuilderPool.release
 * gives back.
 */
package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class AssemNameSupplier extends Lambda implements Function0 {
    public final Type $assemType;

    public AssemNameSupplier(Type type) {
        super(0);
        this.$assemType = type;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.$assemType).getName()));
    }
}
