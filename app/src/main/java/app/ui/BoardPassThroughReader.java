package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardPassThroughReader extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Passes the argument through untouched, null included.
        return obj;
    }

    public BoardPassThroughReader() {
        super(1);
    }
}
