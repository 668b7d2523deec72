/*
 * Wraps GreenScreenComponent.handleGreenScreenPanelOptions as a Kotlin Function1: the constructor
 * records the bound component, method name and JVM signature, and invoke casts its argument to
 * RecordGreenScreenPanelOption, calls the method and returns Unit.
 */
package app.ui;

import com.ss.android.ugc.gamora.recorder.greenscreen.GreenScreenComponent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class GreenScreenOptionsHandler extends FunctionReferenceBase implements Function1 {

    public GreenScreenOptionsHandler(GreenScreenComponent component) {
        super(1, component, GreenScreenComponent.class, "handleGreenScreenPanelOptions",
                "handleGreenScreenPanelOptions(Lcom/ss/android/ugc/gamora/recorder/toolbar/popup/RecordGreenScreenPanelOption;)V",
                0);
    }

    @Override public final Object invoke(Object value) {
        ((GreenScreenComponent) this.receiver).handleGreenScreenPanelOptions(
                (RecordGreenScreenPanelOption) value
        );
        return Unit.INSTANCE;
    }
}
