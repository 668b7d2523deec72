/*
 * Implements RatioProvider with a final ratio of null that getRatio returns; ExtendedRatioConfig
 * overrides the getter to supply a value.
 */
package app.ui;

import kotlin.math.MathKt;

public class BaseRatioConfig implements RatioProvider {

    {
        MathKt.roundToInt(DpConverter2.dpToPx(26));
    }

    public final Float ratio = null;

    @Override
    public Float getRatio() {
        return ratio;
    }
}
