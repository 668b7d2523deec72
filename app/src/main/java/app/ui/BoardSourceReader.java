package app.ui;

import kotlin.jvm.functions.Function0;
import kotlin.reflect.KClass;

public final class BoardSourceReader extends LambdaBase implements Function0 {
    public final KClass source;

    @Override // kotlin.jvm.functions.Function0
    public Object invoke() {
        // Returns the KClass fixed at construction, null included.
        return this.source;
    }

    public BoardSourceReader(KClass assemType) {
        super(0);
        this.source = assemType;
    }
}
