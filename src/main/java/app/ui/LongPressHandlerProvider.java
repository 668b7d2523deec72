/*
 * Lazy initializer for LongPressTouchDelegate's handler. It builds a SafeHandler bound to the
 * lifecycle owner found from the delegate's view when invoke runs, so that view must be set by
 * then.
 */
package app.ui;

import com.ss.android.ugc.aweme.base.SafeHandler;

import kotlin.jvm.functions.Function0;

public final class LongPressHandlerProvider extends LambdaBase implements Function0 {
    public final LongPressTouchDelegate touchDelegate;

    public LongPressHandlerProvider(LongPressTouchDelegate delegate) {
        super(0);
        this.touchDelegate = delegate;
    }

    @Override
    public final Object invoke() {
        return new SafeHandler(LifecycleUtils2.getLifecycleOwner(this.touchDelegate.view));
    }
}
