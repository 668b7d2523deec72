package app.ui;

import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class ConcurrentMapFactory11 extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        // Every call yields a new, empty map that allows concurrent access.
        return new ConcurrentHashMap();
    }

    public ConcurrentMapFactory11() {
        super(0);
    }
}
