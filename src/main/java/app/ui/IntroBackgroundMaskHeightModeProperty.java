/*
 * Exposes the int bottomBgMaskHeightMode field of IntroBackgroundState as a shared property
 * reference; get boxes the value into an Integer before returning it.
 */
package app.ui;

public final class IntroBackgroundMaskHeightModeProperty extends StatePropertyReference {
    public static final IntroBackgroundMaskHeightModeProperty INSTANCE = new IntroBackgroundMaskHeightModeProperty();

    public IntroBackgroundMaskHeightModeProperty() {
        super(IntroBackgroundState.class, "bottomBgMaskHeightMode", "getBottomBgMaskHeightMode()I", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((IntroBackgroundState) obj).bottomBgMaskHeightMode;
    }
}
