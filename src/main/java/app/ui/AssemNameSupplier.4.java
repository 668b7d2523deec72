/*
 * Each invoke resolves owner to a class through ClassResolver.resolve and returns
 * StringBuilderUtils.build over "assem_" followed by that class's name, e.g. assem_app.ui.Foo for
 * app.ui.Foo.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier extends LambdaBase implements Function0 {
    public final AssemType owner;

    public AssemNameSupplier(AssemType owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        String assemName = ClassResolver.resolve(this.owner).getName();
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        builder.append(assemName);
        return StringBuilderUtils.build(builder);
    }
}
