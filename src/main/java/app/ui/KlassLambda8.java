package app.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the AssemType captured at construction, returning the same reference on every call.
 */
public final class KlassLambda8 extends LambdaBase implements Function0 {
    public final AssemType klass;

    public KlassLambda8(AssemType assemType) {
        super(0);
        this.klass = assemType;
    }

    @Override
    public final Object invoke() {
        return this.klass;
    }
}
