package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces "assem_" joined to the component's Java class name, e.g. "assem_app.ui.Foo".
 */
public final class AssemLoggerNameE extends LambdaBase implements Function0 {
    public final AssemType $component;

    @Override
    public Object invoke() {
        return StringBuilderUtils.build(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.getJavaClass(this.$component).getName()));
    }

    public AssemLoggerNameE(AssemType assemType) {
        super(0);
        this.$component = assemType;
    }
}
