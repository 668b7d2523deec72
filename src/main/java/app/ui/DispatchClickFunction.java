/*
 * Zero-argument Kotlin function reference bound to a teldaRex2 receiver; invoking it calls that
 * receiver's dispatchClickEvent and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.toolbar.refactory.teldaRex2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DispatchClickFunction extends FunctionReferenceBase implements Function0 {
    public DispatchClickFunction(teldaRex2 teldarex2) {
        super(0, teldarex2, teldaRex2.class, "dispatchClickEvent", "dispatchClickEvent()V", 0);
    }

    @Override
    public final Object invoke() {
        ((teldaRex2) this.receiver).dispatchClickEvent();
        return Unit.INSTANCE;
    }
}
