/*
 * Zero-argument function that builds a key string from the captured assem type. The key is the
 * fully qualified name of the resolved class prefixed with assem_, so a class named a.B yields
 * assem_a.B.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class RenderViewModelFactory extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public RenderViewModelFactory(AssemType assemType) {
        this.assemType = assemType;
        super(0);
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolve(this.assemType).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
