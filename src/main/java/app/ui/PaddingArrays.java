package app.ui;

public final class PaddingArrays {

    // Each corner radius is used for both x and y in the 8-value radii array
    public static final float[] toCornerRadii(BubbleInsets bubbleInsets) {
        // Corners go top-left, top-right, bottom-right, bottom-left, the order Android corner
        // radii arrays use.
        float[] fArr = new float[8];
        fArr[1] = bubbleInsets.topLeft;
        fArr[0] = bubbleInsets.topLeft;
        fArr[3] = bubbleInsets.topRight;
        fArr[2] = bubbleInsets.topRight;
        fArr[5] = bubbleInsets.bottomRight;
        fArr[4] = bubbleInsets.bottomRight;
        fArr[7] = bubbleInsets.bottomLeft;
        fArr[6] = bubbleInsets.bottomLeft;
        return fArr;
    }
}
