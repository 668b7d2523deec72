package app.ui;

import kotlin.jvm.functions.Function1;

public final class IdentityLambda13 extends LambdaBase implements Function1 {
    public IdentityLambda13() {
        super(1);
    }

    @Override
    public Object invoke(Object state) {
        return state;
    }
}
