package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Name is "assem_" plus the component's Java class name, rebuilt on every invoke.
 */
public final class AssemLoggerNameD extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameD(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
