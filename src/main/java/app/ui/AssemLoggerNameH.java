package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds "assem_" plus the component's Java class name each time it is invoked.
 */
public final class AssemLoggerNameH extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameH(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
