package app.ui;

public final class FontWeightMatcher {
    // Style 1 maps to 3 or 2, any other style to 1 or 0, depending on whether the weight is at least semi-bold.
    public static final int matchWeight(FontWeightValue weight, int fontStyle) {
        // A weight equal to SemiBold counts as bold. For example, SemiBold with style 0 gives 1.
        boolean gteSemiBold = weight.compareTo(FontWeightValue.SemiBold) >= 0;
        int result;
        if (fontStyle == 1) {
            result = gteSemiBold ? 3 : 2;
        } else {
            result = gteSemiBold ? 1 : (0 != 0 ? 2 : 0);
        }
        return result;
    }
}
