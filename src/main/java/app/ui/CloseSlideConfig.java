/*
 * Parameters for a close slide: a 58dp base distance, a negative close distance scaled by the
 * gesture settings' close-to-open factor, and a 300 ms duration.
 */
package app.ui;

import kotlin.jvm.functions.Function0;

public final class CloseSlideConfig {
    /**
     * The value is negated, so the close distance points the opposite way from the base distance.
     */
    public final float closeDistance = -(DpConverter2.dpToPx(58) * GestureConfigSettings.getConfig().distanceCloseToOpenSkylight);

    public Function0<Integer> offsetProvider;

    public final long durationMillis = 300;

    public final float baseDistance = DpConverter2.dpToPx(58);

    public CloseSlideConfig(int statusBarHeight) {
        // offsetProvider starts null and is public, so callers can assign it later.
        this.offsetProvider = null;
    }
}
