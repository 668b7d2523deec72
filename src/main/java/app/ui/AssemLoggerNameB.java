package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds the name "assem_" plus the component's Java class name, such as "assem_app.ui.Foo".
 */
public final class AssemLoggerNameB extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameB(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
