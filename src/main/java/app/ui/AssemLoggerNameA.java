package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a name of the form "assem_" followed by the component's Java class name.
 */
public final class AssemLoggerNameA extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameA(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
