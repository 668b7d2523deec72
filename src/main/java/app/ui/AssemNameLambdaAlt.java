package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Builds a name from "assem_" followed by the resolved class name of the event.
 */
public final class AssemNameLambdaAlt extends LambdaBase implements Function0 {

    public final AssemType event;

    @Override
    public Object invoke() {
        return StringBuilderHelper.release(StringBuilderHelper.obtain()
            .append("assem_")
            .append(ClassResolver.resolve(this.event).getName()));
    }

    public AssemNameLambdaAlt(AssemType event) {
        super(0);
        this.event = event;
    }
}
