package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagNameFactory extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        // The tag is "assem_" plus the resolved class name. For example, a.b.Foo gives
        // "assem_a.b.Foo".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        sb.append(ClassResolver.resolve(assemClass).getName());
        return StringBuilderUtils.build(sb);
    }

    public final AssemType assemClass;

    public AssemTagNameFactory(AssemType assemType) {
        super(0);
        this.assemClass = assemType;
    }
}
