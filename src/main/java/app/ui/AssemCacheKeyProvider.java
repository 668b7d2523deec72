/*
 * Zero-argument supplier that builds a new key on each invoke: "assem_" followed by the name of
 * the class resolved from the stored assemType reference.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemCacheKeyProvider extends BaseLambda implements Function0 {
    public final ClassReference assemType;

    public AssemCacheKeyProvider(ClassReference assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
    }
}
