/*
 * Cancellation handler that disposes the stored subscription.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

// 协程取消时 dispose Disposable
public final class DisposeOnCancelHandler extends LambdaBase implements Function1 {
    public final Disposable subscription;

    public DisposeOnCancelHandler(Disposable4 disposable) {
        super(1);
        this.subscription = disposable;
    }

    @Override
    public final Object invoke(Object cause) {
        subscription.dispose();
        return Unit.INSTANCE;
    }
}
