/*
 * Singleton property reference that reads the clearEffect field of a LyricStickerEffectState;
 * passing another type to get fails the cast.
 */
package app.ui;

public final class ClearEffectProperty extends PropertyReference {
    public static final ClearEffectProperty INSTANCE = new ClearEffectProperty();

    public ClearEffectProperty() {
        super(LyricStickerEffectState.class, "clearEffect", "getClearEffect()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LyricStickerEffectState) obj).clearEffect;
    }
}
