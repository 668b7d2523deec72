package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a tag of "assem_" plus the state's Java class name, e.g. assem_com.example.Bar.
 */
public final class AssemNameTagProvider2 extends LambdaBase implements Function0 {

    public final AssemType state;

    public AssemNameTagProvider2(AssemType assemType) {
        super(0);
        this.state = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.toJavaClass(this.state).getName());
        return StringBuilderUtils.build(builder);
    }
}
