/*
 * Shared spacing values in dp, fixed at class load; LARGE_SPACING reads a feature flag once,
 * choosing 24 or 12.
 */
package app.ui;

public final class Dimens2 {

    public static final float SMALL_SPACING = DpConverter2.toDp(8);
    public static final float MEDIUM_SPACING = DpConverter2.toDp(20);
    public static final float LARGE_SPACING = DpConverter2.toDp(FeatureFlags89.isEnabled() ? 24 : 12);
}
