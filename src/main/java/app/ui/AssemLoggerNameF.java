package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Returns "assem_" plus the Java class name of the captured component.
 */
public final class AssemLoggerNameF extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameF(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
