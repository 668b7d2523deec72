/*
 * Static single-instance accessor for the onRenderFirstFrameEvent field of PlayEventState, with
 * the owner class, name and getter signature passed to the base.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessorAltH extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessorAltH INSTANCE = new OnRenderFirstFrameEventAccessorAltH();

    public OnRenderFirstFrameEventAccessorAltH() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Only PlayEventState receivers work; any other type throws on the cast.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
