package app.ui;

import kotlin.jvm.functions.Function0;

public final class LazyStateFactory2 extends LambdaBase implements Function0 {

    public LazyStateFactory2() {
        super(0);
    }

    /**
     * Every call returns a fresh DisposableBag, and no instance is reused.
     */
    @Override
    public final Object invoke() {
        return new DisposableBag();
    }

}
