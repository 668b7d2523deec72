package app.ui;

import kotlin.Pair;

/**
 * Calculates the display size of a quoted image.
 */
public final class ImageSizeCalculator {
    public static final int DEFAULT_MODE = 0;
    
    /**
     * Calculate image dimensions based on original size and spec.
     * @param width Original image width (0 if unknown)
     * @param height Original image height (0 if unknown)
     * @param spec Target style/size spec
     * @return Pair of (width, height) in pixels
     */
    public static Pair<Integer, Integer> computeSize(int width, int height, RefSpec spec) {
        // The experiment flag picks aspect-ratio sizing or spec-based sizing. A null spec always
        // gets aspect-ratio sizing.
        boolean isExperimentEnabled = (Boolean) ExperimentSetting3377.value.getValue();
        
        if (!isExperimentEnabled || spec == null) {
            // Size from the aspect ratio when the experiment is off or no spec is given
            if (width == 0 || height == 0) {
                // A zero side gives the fixed 90 by 120 dp box.
                return new Pair<Integer, Integer>(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                    DimensionUtils2.roundToInt(DpConverter2.toPx(120))
                );
            }
            
            // Dynamic sizing based on aspect ratio
            float aspectRatio = (float) width / height;
            // Example: 200x100 has ratio 2.0, giving 120 dp wide and 120/2 = 60 dp high, inside
            // the 40 to 90 dp clamp. Ratio 0.8 gives 90 by 112.5 dp, clamped to 90 to 120 dp.
            // Clamped heights are truncated to int, not rounded.
            if (aspectRatio <= 0.75f) {
                // Tall image
                return new Pair<Integer, Integer>(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                    DimensionUtils2.roundToInt(DpConverter2.toPx(120))
                );
            } else if (aspectRatio <= 1.0f) {
                // Portrait
                return new Pair<Integer, Integer>(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                    (int) Math.min(Math.max(DpConverter2.toPx(90) / aspectRatio, DpConverter2.toPx(90)), DpConverter2.toPx(120))
                );
            } else {
                // Landscape
                return new Pair<Integer, Integer>(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(120)),
                    (int) Math.min(Math.max(DpConverter2.toPx(120) / aspectRatio, DpConverter2.toPx(40)), DpConverter2.toPx(90))
                );
            }
        }
        
        // Use spec-based sizes
        if (spec instanceof DefaultSizeSpec) {
            // 90 wide, 120 high
            return new Pair<Integer, Integer>(
                DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(120))
            );
        } else if (spec instanceof DefaultStyleFour) {
            // Square mode: 90x90
            return new Pair<Integer, Integer>(
                DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                DimensionUtils2.roundToInt(DpConverter2.toPx(90))
            );
        } else if (spec instanceof CustomSizeSpec) {
            // Dynamic mode: calculate based on aspect ratio
            if (width > 0 && height > 0) {
                // The longer side becomes 90 dp and the other scales by the ratio, truncated.
                // Example: 300x150 gives 90 by 45 dp, and equal sides give 90 by 90.
                if (width >= height) {
                    // Wide: 90xH
                    int h = (int) ((float) DimensionUtils2.roundToInt(DpConverter2.toPx(90)) / width * height);
                    return new Pair<Integer, Integer>(
                        DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                        h
                    );
                } else {
                    // Tall: Wx90
                    int w = (int) ((float) DimensionUtils2.roundToInt(DpConverter2.toPx(90)) / height * width);
                    return new Pair<Integer, Integer>(
                        w,
                        DimensionUtils2.roundToInt(DpConverter2.toPx(90))
                    );
                }
            } else {
                // Fallback to square
                return new Pair<Integer, Integer>(
                    DimensionUtils2.roundToInt(DpConverter2.toPx(90)),
                    DimensionUtils2.roundToInt(DpConverter2.toPx(90))
                );
            }
        }

        // Any RefSpec type other than the three above throws here.
        throw new NoWhenBranchException();
    }
}
