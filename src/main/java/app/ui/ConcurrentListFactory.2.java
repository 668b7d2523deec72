package app.ui;

import java.util.concurrent.CopyOnWriteArrayList;

import kotlin.jvm.functions.Function0;

/**
 * Each call returns a new, empty CopyOnWriteArrayList; no instance is shared.
 */
public final class ConcurrentListFactory extends LambdaBase implements Function0 {
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return new CopyOnWriteArrayList();
    }

    public ConcurrentListFactory() {
        super(0);
    }
}
