/*
 * Property accessor singleton for PlayEventState.onRenderFirstFrameEvent; INSTANCE is created once
 * when the class is initialized.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessorAltD extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessorAltD INSTANCE = new OnRenderFirstFrameEventAccessorAltD();

    public OnRenderFirstFrameEventAccessorAltD() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // The receiver must be a PlayEventState; other types throw ClassCastException on the cast.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
