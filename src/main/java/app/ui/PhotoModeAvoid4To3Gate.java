/*
 * Turns avoiding 4:3 ratios on only when the photo-mode support and device gates pass and the
 * lazily read setting is nonzero.
 */
package app.ui;

public final class PhotoModeAvoid4To3Gate {

    public static final DeferredValue2 avoid4To3Ratio =
            LazyFactory2.create(LazyMode.PUBLICATION, new Avoid4To3RatioConfigValue());

    public static final boolean isAvoid4To3RatioEnabled() {
        // Because && short-circuits, the lazy setting is read only after both gates pass.
        return PhotoModeSupportGate.isEnabled()
                && PhotoModeDeviceGate.isEnabled()
                && ((Number) avoid4To3Ratio.getValue()).floatValue() != 0.0f;
    }
}
