package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemblyNameLambda1 extends LambdaBase implements Function0 {
    public final AssemType klass;

    public AssemblyNameLambda1(AssemType assemType) {
        super(0);
        this.klass = assemType;
    }

    @Override
    public final Object invoke() {
        // Builds "assem_" plus the resolved name. For example, a name of "x.Y" gives "assem_x.Y".
        StringBuilder builder = StringBuilderUtils.newBuilder();
        builder.append("assem_");
        builder.append(ClassResolver.resolve(this.klass).getName());
        return StringBuilderUtils.build(builder);
    }
}
