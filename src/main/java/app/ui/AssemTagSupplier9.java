/*
 * Builds a tag string by prefixing "assem_" to the name that ClassResolver.resolve gives for the
 * captured AssemType.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagSupplier9 extends LambdaBase implements Function0 {
    public final AssemType value;

    public AssemTagSupplier9(AssemType assemType) {
        this.value = assemType;
        super(0);
    }

    @Override
    public Object invoke() {
        // If the resolved getName returns Foo, the result is assem_Foo.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.value).getName()));
    }
}
