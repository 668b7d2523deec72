/*
 * Zero-argument function that builds "assem_" followed by the class name ClassResolver gives for
 * the wrapped assem. It uses a pooled StringBuilder, and the value release returns is what invoke
 * returns.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTraceNameProvider extends LambdaBase implements Function0 {
    public final AssemComponent assem;

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.obtain().append("assem_").append(ClassResolver.resolve(this.assem).getName()));
    }

    public AssemTraceNameProvider(AssemComponent assem) {
        super(0);
        this.assem = assem;
    }
}
