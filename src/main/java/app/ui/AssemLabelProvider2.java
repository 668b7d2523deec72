package app.ui;

import kotlin.jvm.functions.Function0;

// Lambda implementation of single-method interface kotlin.jvm.functions.Function0.
public final class AssemLabelProvider2 extends LambdaBase implements Function0 {
    public final AssemType assemType;

    public AssemLabelProvider2(AssemType assemType) {
        super(0);
        this.assemType = assemType;
    }

    /**
     * Returns "assem_" joined to the Java class name of assemType. Nested classes keep their "$".
     */
    @Override
    public final Object invoke() {
        StringBuilder sb = StringBuilderUtils.newBuilder();
        sb.append("assem_");
        sb.append(ClassResolver.toJavaClass(assemType).getName());
        return StringBuilderUtils.build(sb);
    }
}
