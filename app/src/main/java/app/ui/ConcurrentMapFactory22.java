package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory22 extends LambdaBase implements Function0 {
    @Override
    public ConcurrentHashMap invoke() {
        return new ConcurrentHashMap();
    }

    public ConcurrentMapFactory22() {
        super(0);
    }
}
