package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameSupplier3 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemblyNameSupplier3(AssemType as) {
        super(0);
        assemType = as;
    }

    /**
     * Rebuilt on each call; a resolved class com.x.Foo yields "assem_com.x.Foo".
     */
    @Override
    public Object invoke() {
        Class type = ClassResolver.resolve(assemType);
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_").append(type.getName());
        return StringBuilderUtils.build(sb);
    }
}
