/*
 * One of several identical singletons that give access to onRenderFirstFrameEvent on a
 * PlayEventState through the property-accessor base.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessorAltB extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessorAltB INSTANCE = new OnRenderFirstFrameEventAccessorAltB();

    public OnRenderFirstFrameEventAccessorAltB() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Any receiver that is not a PlayEventState fails the cast.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
