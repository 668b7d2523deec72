package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameProvider15 extends LambdaBase implements Function0 {
    public final AssemType clazz;
    public AssemNameProvider15(AssemType assemType) {
        super(0);
        this.clazz = assemType;
    }
    @Override
    public Object invoke() {
        // The name is "assem_" plus the Java class name, e.g. assem_app.ui.Foo. The pooled builder
        // is released after use.
        return StringBuilderCache.release(StringBuilderCache.acquire().append("assem_").append(ClassResolver.getJavaClass(this.clazz).getName()));
    }
}
