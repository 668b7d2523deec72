/*
 * Builds a name string by prefixing "assem_" to the name that ClassResolver gives for the owner.
 * For example, a resolved name of Foo gives "assem_Foo", rebuilt on every call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplierA extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameSupplierA(AssemType assemType) {
        super(0);
        this.owner = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder newBuilder = StringBuilderUtils.newBuilder();
        newBuilder.append("assem_");
        newBuilder.append(ClassResolver.resolve(this.owner).getName());
        return StringBuilderUtils.build(newBuilder);
    }
}
