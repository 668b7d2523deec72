package app.ui;

public final class ImageSizeUtils {

    public static final int INITIAL_VALUE = 0;

    /**
     * The longer side becomes 280 and the ratio is kept, so 560x280 gives 280x140.
     */
    public static final float[] computeThumbnailSize(int i, int i2) {
        if (i > i2) {
            return new float[]{280.0f, (((float) i2) * 280.0f) / ((float) i)};
        }
        return new float[]{(((float) i) * 280.0f) / ((float) i2), 280.0f};
    }
}
