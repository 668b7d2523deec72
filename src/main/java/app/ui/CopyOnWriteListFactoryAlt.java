package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

import X._0mlQ;

public final class CopyOnWriteListFactoryAlt extends _0mlQ implements Function0 {

    @Override
    public final Object invoke() {
        // Every invoke allocates a separate empty list; results are never shared.
        return new CopyOnWriteArrayList();
    }

    public CopyOnWriteListFactoryAlt() {
        super(0);
    }
}
