/*
 * Yields BtmPageLifecycle.State.INITIALIZED each time it is invoked; as an enum constant it is the
 * same instance on every call.
 */
package app.ui;

import com.bytedance.android.btm.api.BtmPageLifecycle;

import kotlin.jvm.functions.Function0;

public final class InitialStateSupplier2 extends LambdaBase implements Function0 {
    public InitialStateSupplier2() {
        super(0);
    }

    @Override
    public final Object invoke() {
        return BtmPageLifecycle.State.INITIALIZED;
    }
}
