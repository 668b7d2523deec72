/*
 * Reads im_reduce_exposure_predator_minor once at class initialization, with 1 passed beside the
 * key.
 */
package app.ui;

public final class ImReduceExposurePredatorMinor {

    public static final int value = SettingsManager2.getPrimaryProvider().getInt(31744, 1, "im_reduce_exposure_predator_minor", true);
}
