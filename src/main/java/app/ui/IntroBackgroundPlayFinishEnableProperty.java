/*
 * Exposes the boolean playFinishEnable field of IntroBackgroundState as a shared property
 * reference; get returns the flag boxed as a Boolean.
 */
package app.ui;

public final class IntroBackgroundPlayFinishEnableProperty extends StatePropertyReference {
    public static final IntroBackgroundPlayFinishEnableProperty INSTANCE = new IntroBackgroundPlayFinishEnableProperty();

    public IntroBackgroundPlayFinishEnableProperty() {
        super(IntroBackgroundState.class, "playFinishEnable", "getPlayFinishEnable()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((IntroBackgroundState) obj).playFinishEnable;
    }
}
