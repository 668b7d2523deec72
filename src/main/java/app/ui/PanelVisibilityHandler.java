/*
 * Function1 adapter that unboxes a Boolean argument, passes it to the bound GreenScreenComponent's
 * onPanelVisibilityChanged, and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PanelVisibilityHandler extends FunctionReferenceBase implements Function1 {

    public PanelVisibilityHandler(GreenScreenComponent greenScreenComponent) {
        super(1, greenScreenComponent, GreenScreenComponent.class, "onPanelVisibilityChanged", "onPanelVisibilityChanged(Z)V", 0);
    }

    /**
     * The cast throws if the argument is not a Boolean, and unboxing throws if it is null.
     */
    @Override
    public final Object invoke(Object obj) {
        ((GreenScreenComponent) this.receiver).onPanelVisibilityChanged(((Boolean) obj).booleanValue());
        return Unit.INSTANCE;
    }
}
