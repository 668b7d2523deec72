package app.ui;

import kotlin.jvm.functions.Function0;

public final class DefaultOnBindLog extends LambdaBase implements Function0 {
    public static final int DEFAULT_LEVEL = 0;

    static {
        new DefaultOnBindLog();
    }

    @Override
    public final Object invoke() {
        return "onBind ";
    }

    public DefaultOnBindLog() {
        super(0);
    }
}
