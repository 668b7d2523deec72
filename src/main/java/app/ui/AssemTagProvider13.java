package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagProvider13 extends LambdaBase implements Function0 {

    public final AssemType type;

    public AssemTagProvider13(AssemType assemType) {
        super(0);
        this.type = assemType;
    }

    @Override
    public Object invoke() {
        // Uses the full class name, e.g. class a.b.Foo gives "assem_a.b.Foo".
        String className = ClassResolver.resolve(this.type).getName();
        return StringBuilderUtils.build(
                StringBuilderUtils.newBuilder().append("assem_").append(className));
    }
}
