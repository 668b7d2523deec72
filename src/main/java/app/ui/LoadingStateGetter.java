/*
 * Property reference for CameraEffectCarouselStates.loadingState; get casts its argument and reads
 * the field directly, and callers can share INSTANCE.
 */
package app.ui;

public final class LoadingStateGetter extends PropertyReference3 {
    public static final LoadingStateGetter INSTANCE = new LoadingStateGetter();

    public LoadingStateGetter() {
        super(CameraEffectCarouselStates.class, "loadingState",
                "getLoadingState()Lcom/bytedance/als/ui/state/UIEvent;", 0);
    }


    // Returns the loading state from the CameraEffectCarouselStates instance
    @Override
    public final Object get(Object obj) {
        // Throws ClassCastException when obj is not a CameraEffectCarouselStates.
        return ((CameraEffectCarouselStates) obj).loadingState;
    }
}
