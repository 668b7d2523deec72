/*
 * Builds "assem_" plus the name that ClassResolver reports for the stored assem type, in a pooled
 * builder whose release call yields the text; a resolved name Foo gives assem_Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider2 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemNameProvider2(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    @Override
    public Object invoke() {
        return StringBuilderPool.release(StringBuilderPool.acquire().append("assem_").append(ClassResolver.resolve(this.assemType).getName()));
    }
}
