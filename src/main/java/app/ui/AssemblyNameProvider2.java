package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a name made of "assem_" followed by the resolved holder's name.
 */
public final class AssemblyNameProvider2 extends Lambda implements Function0 {
    public final AssemType $holder;

    @Override
    public Object invoke() {
        // For a resolved name Foo the result is assem_Foo; the builder is obtained from
        // StringBuilderCache and given back to it.
        return StringBuilderCache.release(StringBuilderCache.obtain().append("assem_").append(ClassResolver.resolve($holder).getName()));
    }

    public AssemblyNameProvider2(AssemType assemType) {
        super(0);
        this.$holder = assemType;
    }
}
