package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ConcurrentMapFactory16 extends LambdaBase implements Function0 {
    public ConcurrentMapFactory16() {
        super(0);
    }
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }
}
