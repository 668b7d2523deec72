/*
 * Turns avoiding 1:1 ratios on only when the photo-mode support and device gates pass and the
 * lazily read setting is nonzero.
 */
package app.ui;

public final class PhotoModeAvoid1To1Gate {

    public static final DeferredValue2 avoidOneToOneRatio =
            LazyFactory2.create(LazyMode.PUBLICATION, new Avoid1To1RatioConfigValue());

    public static final boolean isAvoidOneToOneRatioEnabled() {
        // Because && short-circuits, the lazy setting is read only after both gates pass.
        return PhotoModeSupportGate.isEnabled()
                && PhotoModeDeviceGate.isEnabled()
                && ((Number) avoidOneToOneRatio.getValue()).floatValue() != 0.0f;
    }
}
