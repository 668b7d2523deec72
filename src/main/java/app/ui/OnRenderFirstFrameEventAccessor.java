/*
 * Singleton property accessor for the onRenderFirstFrameEvent field of PlayEventState, set up with
 * the property name and getter signature.
 */
package app.ui;

public final class OnRenderFirstFrameEventAccessor extends PropertyAccessorBase {
    public static final OnRenderFirstFrameEventAccessor INSTANCE = new OnRenderFirstFrameEventAccessor();

    public OnRenderFirstFrameEventAccessor() {
        super(PlayEventState.class, "onRenderFirstFrameEvent", "getOnRenderFirstFrameEvent()Lcom/bytedance/assem/arch/extensions/AssemEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        // Reads the field straight off the cast PlayEventState.
        return ((PlayEventState) obj).onRenderFirstFrameEvent;
    }
}
