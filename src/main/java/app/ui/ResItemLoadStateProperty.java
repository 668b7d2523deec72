/*
 * Singleton property reference for resItemLoadStateChangeEvent on LyricStickerEffectState; get
 * returns the field after casting the receiver, which throws for other types.
 */
package app.ui;

public final class ResItemLoadStateProperty extends PropertyReference {
    public static final ResItemLoadStateProperty INSTANCE = new ResItemLoadStateProperty();

    public ResItemLoadStateProperty() {
        super(LyricStickerEffectState.class, "resItemLoadStateChangeEvent", "getResItemLoadStateChangeEvent()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LyricStickerEffectState) obj).resItemLoadStateChangeEvent;
    }
}
