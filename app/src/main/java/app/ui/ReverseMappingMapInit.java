package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

public final class ReverseMappingMapInit extends LambdaBase implements Function0 {
    @Override
    public final Object invoke() {
        return new ConcurrentHashMap<>();
    }

    public ReverseMappingMapInit() {
        super(0);
    }
}
