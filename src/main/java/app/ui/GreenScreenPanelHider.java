/*
 * Kotlin Function0 bound to a GreenScreenComponent's hide: invoke casts the stored receiver to
 * UISlotComponent, calls hide() on it and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ui.slot.UISlotComponent;

public final class GreenScreenPanelHider extends FunctionReferenceBase implements Function0 {

    public GreenScreenPanelHider(GreenScreenComponent component) {
        super(0, component, GreenScreenComponent.class, "hide", "hide()V", 0);
    }

    @Override public final Object invoke() {
        ((UISlotComponent) this.receiver).hide();
        return Unit.INSTANCE;
    }
}
