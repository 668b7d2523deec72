/*
 * Produces the same "assem_" plus resolved name string as AssemNameProvider, chaining the appends
 * on one builder obtained from and handed back to StringBuilderCache.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier extends BaseLambda implements Function0 {
    public final AssemType $assemType;

    public AssemNameSupplier(AssemType assemType) {
        super(0);
        this.$assemType = assemType;
    }

    @Override
    public final Object invoke() {
        return StringBuilderCache.release(StringBuilderCache.obtain().append("assem_").append(ClassResolver.resolve(this.$assemType).getName()));
    }
}
