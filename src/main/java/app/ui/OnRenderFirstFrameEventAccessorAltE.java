/*
 * Singleton that exposes the onRenderFirstFrameEvent field of PlayEventState as a property
 * reference, with its name and getter signature.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessorAltE extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessorAltE INSTANCE = new OnRenderFirstFrameEventAccessorAltE();

    public OnRenderFirstFrameEventAccessorAltE() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Direct field read after the cast, so the getter is bypassed.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
