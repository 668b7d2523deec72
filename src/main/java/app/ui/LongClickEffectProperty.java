/*
 * Singleton property reference whose get casts its receiver to EffectResourcePanelState and
 * returns that receiver's longClickEffect field.
 */
package app.ui;

public final class LongClickEffectProperty extends _18oh {
    public static final LongClickEffectProperty INSTANCE = new LongClickEffectProperty();

    public LongClickEffectProperty() {
        super(EffectResourcePanelState.class, "longClickEffect", "getLongClickEffect()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public Object get(Object receiver) {
        return ((EffectResourcePanelState) receiver).longClickEffect;
    }
}
