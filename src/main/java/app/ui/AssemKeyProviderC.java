package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Builds the "assem_"-prefixed key from the owner's class name.
 */
public final class AssemKeyProviderC extends Lambda<String> implements Function0<String> {
    public final AssemType owner;

    public AssemKeyProviderC(AssemType owner) {
        super(0);
        this.owner = owner;
    }

    @Override
    public String invoke() {
        // Example: if the resolved name is a.b.Foo, the key is "assem_a.b.Foo". Nothing is added
        // after the name.
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(owner).getName()));
    }
}
