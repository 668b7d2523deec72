/*
 * Zero-argument function that, on each invoke, returns "assem_" followed by the name of the class
 * ClassResolver.resolve yields for the stored AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProviderCopy extends LambdaBase implements Function0 {
    public final AssemType kClass;

    public AssemTagProviderCopy(AssemType install) {
        // Arity 0 matches Function0.
        super(0);
        this.kClass = install;
    }

    @Override
    public Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        String str = ClassResolver.resolve(kClass).getName();
        return StringBuilderUtils.build(sb.append(str));
    }
}
