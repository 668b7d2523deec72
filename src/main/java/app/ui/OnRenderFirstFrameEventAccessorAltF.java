/*
 * Accessor singleton binding the onRenderFirstFrameEvent property of PlayEventState, identified to
 * its base class by name and getter signature.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessorAltF extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessorAltF INSTANCE = new OnRenderFirstFrameEventAccessorAltF();

    public OnRenderFirstFrameEventAccessorAltF() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Fails with ClassCastException when handed anything but a PlayEventState.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
