package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemNameSupplier15 extends LambdaBase implements Function0 {
    public final AssemType target;

    @Override
    public Object invoke() {
        // Builds "assem_" plus the Java class name, so class a.b.Foo gives "assem_a.b.Foo".
        StringBuilder prefix = StringBuilderUtils.newBuilder();
        prefix.append("assem_");
        Class cls = ClassResolver.toJavaClass(target);
        prefix.append(cls.getName());
        String s = StringBuilderUtils.build(prefix);
        return s;
    }

    public AssemNameSupplier15(AssemType target) {
        super(0);
        this.target = target;
    }
}
