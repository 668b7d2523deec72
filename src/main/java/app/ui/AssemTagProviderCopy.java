package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces the tag "assem_" followed by the name of the class resolved from the component.
 */
public final class AssemTagProviderCopy extends LambdaBase implements Function0 {
    public final AssemType component;

    public AssemTagProviderCopy(AssemType component) {
        super(0);
        this.component = component;
    }

    @Override
    public final Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.component).getName()));
    }
}
