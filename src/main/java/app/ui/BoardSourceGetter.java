package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardSourceGetter extends LambdaBase implements Function0 {
    public final AssemType source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Always returns the AssemType captured at construction, unchanged.
        return this.source;
    }

    public BoardSourceGetter(AssemType assemType) {
        super(0);
        this.source = assemType;
    }
}
