/*
 * Holds a three-color vertical gradient, two interpolators for its start-to-middle and
 * middle-to-end sections, and stop arrays that a drawable overwrites before each shader build;
 * stopLength, the total length, is set from outside.
 */
package app.ui;

public final class GradientStops2 {
    public final int startPos;
    public final int middlePos;
    public final int endPos;
    public final ColorInterpolator startInterpolator;
    public final ColorInterpolator endInterpolator;
    public final int[] stopColorsShort = new int[2];
    public final float[] stopOffsetsShort = new float[2];
    public final int[] stopColors = new int[3];
    public final float[] stopOffsets = new float[3];
    public double stopLength;

    public GradientStops2(int startPos, int middlePos, int endPos) {
        this.startPos = startPos;
        this.middlePos = middlePos;
        this.endPos = endPos;
        this.startInterpolator = new ColorInterpolator(startPos, middlePos);
        this.endInterpolator = new ColorInterpolator(middlePos, endPos);
    }

    /**
     * The middle stop sits at 0.55 of stopLength, so a length of 1000 puts it at about 550, and a
     * length of 0 gives 0.
     */
    public final double computeLength() {
        double len = 0.55f;
        return len * stopLength;
    }
}
