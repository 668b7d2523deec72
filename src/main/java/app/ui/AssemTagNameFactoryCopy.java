package app.ui;

import kotlin.jvm.functions.Function0;

public final class AssemTagNameFactoryCopy extends LambdaBase implements Function0 {
    @Override
    public Object invoke() {
        // The name is the "assem_" prefix followed by the resolved class name. For example, x.Bar
        // gives "assem_x.Bar".
        StringBuilder sb = StringBuilderUtils.obtain();
        sb.append("assem_");
        sb.append(ClassResolver.resolve(assemClass).getName());
        return StringBuilderUtils.build(sb);
    }

    public final AssemType assemClass;

    public AssemTagNameFactoryCopy(AssemType assemType) {
        super(0);
        this.assemClass = assemType;
    }
}
