/*
 * Snapshots three floats at class initialization by forcing three lazy holders in turn, for first,
 * second and third; each is unboxed through Number, so the values are fixed once the class loads.
 */
package app.ui;

public final class FeedAdaptionColorThresholds {
    public final static float first;
    public final static float second;
    public final static float third;

    static {
        float first1 = FeedAdaptionColorThresholds.first;

        first = ((Number)ConstantHolderYarrowTwo.value.getValue()).floatValue();
        second = ((Number)ConstantHolderXenonTwo.value.getValue()).floatValue();
        third = ((Number)ConstantHolderWillowTwo.value.getValue()).floatValue();
    }
}
