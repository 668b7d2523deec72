package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemKeyProvider2 extends LambdaBase implements Function0 {
    public final AssemType target;

    public AssemKeyProvider2(AssemType target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Builds keys such as "assem_pkg.Foo" from the resolved class name.
        return StringBuilderUtils.finish(StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.resolve(this.target).getName()));
    }
}
