package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider6 extends LambdaBase implements Function0 {
    public final AssemType assem;

    @Override
    public Object invoke() {
        // Builds "assem_" plus the Java class name, e.g. assem_app.ui.SomeAssem, and releases the
        // pooled builder.
        return StringBuilderUtils.releaseToString(StringBuilderUtils.obtain().append("assem_").append(ClassResolver.toJavaClass(assem).getName()));
    }

    public AssemNameProvider6(AssemType assem) {
        super(0);
        this.assem = assem;
    }
}
