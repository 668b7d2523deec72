package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Produces "assem_" followed by the fully qualified class name resolved from the state.
 */
public final class AssemNameTagProvider3 extends LambdaBase implements Function0 {

    public final AssemType state;

    public AssemNameTagProvider3(AssemType assemType) {
        super(0);
        this.state = assemType;
    }

    @Override
    public Object invoke() {
        StringBuilder builder = StringBuilderUtils.newBuilder().append("assem_").append(ClassResolver.toJavaClass(this.state).getName());
        return StringBuilderUtils.build(builder);
    }
}
