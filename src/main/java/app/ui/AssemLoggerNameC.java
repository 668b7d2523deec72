package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Yields "assem_" followed by the component's Java class name, resolved on each call.
 */
public final class AssemLoggerNameC extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameC(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
