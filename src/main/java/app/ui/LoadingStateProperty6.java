/*
 * Singleton property reference exposing the loadingState field of LyricStickerEffectState; get
 * casts its argument, so other receiver types throw.
 */
package app.ui;

public final class LoadingStateProperty6 extends PropertyReference {
    public static final LoadingStateProperty6 INSTANCE = new LoadingStateProperty6();

    public LoadingStateProperty6() {
        super(LyricStickerEffectState.class, "loadingState", "getLoadingState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((LyricStickerEffectState) obj).loadingState;
    }
}
