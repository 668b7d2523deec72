package app.ui;

public class BaseRatioConfig implements RatioProvider {

    {
        DimensionUtils2.roundToInt(DpConverter2.dpToPx(26));
    }

    /**
     * Always null; ExtendedRatioConfig supplies a real value.
     */
    public final Float ratio = null;

    @Override
    public Float getRatio() {
        return ratio;
    }
}
