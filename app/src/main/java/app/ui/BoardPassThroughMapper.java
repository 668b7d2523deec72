package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardPassThroughMapper extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Returns its argument unchanged, including null.
        return obj;
    }

    public BoardPassThroughMapper() {
        super(1);
    }
}
