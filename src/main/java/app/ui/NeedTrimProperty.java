/*
 * Singleton property reference reading needTrim from LyricStickerEffectState; get boxes the
 * primitive boolean because the method returns Object.
 */
package app.ui;

public final class NeedTrimProperty extends PropertyReference {
    public static final NeedTrimProperty INSTANCE = new NeedTrimProperty();

    public NeedTrimProperty() {
        super(LyricStickerEffectState.class, "needTrim", "getNeedTrim()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return Boolean.valueOf(((LyricStickerEffectState) obj).needTrim);
    }
}
