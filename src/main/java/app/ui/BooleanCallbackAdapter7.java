/*
 * Adapts the three NinePatchCallback outcomes to a single boolean callback: success delivers true,
 * while cancellation and failure both deliver false. The loaded file and the failure cause are not
 * forwarded. A null callback turns every outcome into a no-op.
 */
package app.ui;

import java.io.File;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanCallbackAdapter7 implements NinePatchCallback {
    public final Function1<Boolean, Unit> callback;

    public BooleanCallbackAdapter7(PreloadImageCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void onSuccess(File file) {
        Function1<Boolean, Unit> cb = this.callback;
        if (cb != null) {
            cb.invoke(Boolean.TRUE);
        }
    }

    @Override
    public void onCanceled() {
        Function1<Boolean, Unit> cb = this.callback;
        if (cb != null) {
            cb.invoke(Boolean.FALSE);
        }
    }

    @Override
    public void onFailed(Throwable ex) {
        Function1<Boolean, Unit> cb = this.callback;
        if (cb != null) {
            cb.invoke(Boolean.FALSE);
        }
    }
}
