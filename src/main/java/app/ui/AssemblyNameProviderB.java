package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" followed by the name of whatever ClassResolver resolves for the type.
 */
public final class AssemblyNameProviderB extends LambdaBase implements Function0 {
    public final AssemType type;

    public AssemblyNameProviderB(AssemType assemType) {
        super(0);
        this.type = assemType;
    }

    @Override 
    public Object invoke() {
        return StringBuilderUtils.toStringValue(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.type).getName()));
    }
}
