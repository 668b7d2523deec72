package app.ui;

import kotlin.jvm.functions.Function0;

public final class ReturnTargetFour extends LambdaBase implements Function0 {
    public final AssemType target;

    public ReturnTargetFour(AssemType target) {
        super(0);
        this.target = target;
    }

    @Override
    public Object invoke() {
        // Supplies the target captured at construction. It is never re-resolved.
        return this.target;
    }
}
