/*
 * Zero-argument function object that creates a new DisposableBag on each invoke call.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class ObserverStateFactory extends LambdaBase implements Function0<DisposableBag> {
    public ObserverStateFactory() {
        super(0);
    }

    @Override
    public final DisposableBag invoke() {
        return new DisposableBag();
    }
}
