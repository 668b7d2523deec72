package app.ui;

import kotlin.jvm.functions.Function1;

public final class BoardIdentityMapper extends LambdaBase implements Function1 {
    @Override // kotlin.jvm.functions.Function1
    public Object invoke(Object obj) {
        // Identity function that returns its argument unchanged, null included.
        return obj;
    }

    public BoardIdentityMapper() {
        super(1);
    }
}
