package app.ui;

import kotlin.jvm.functions.Function0;

public final class BoardSourceReader extends LambdaBase implements Function0 {
    public final AssemType source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the AssemType fixed at construction, null included.
        return this.source;
    }

    public BoardSourceReader(AssemType assemType) {
        super(0);
        this.source = assemType;
    }
}
