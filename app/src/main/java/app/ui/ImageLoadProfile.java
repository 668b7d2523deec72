package app.ui;

/**
 * Constructor order is start scale, end scale, offset, duration, quality. This differs from the
 * field order.
 */
public abstract class ImageLoadProfile {
    public static final int DEFAULT_FLAGS = 0;
    public final long durationMillis;
    public final int offset;
    public final int quality;
    public final float startScale;
    public final float endScale;

    public ImageLoadProfile(float f, float f2, int i, long j, int i2) {
        this.durationMillis = j;
        this.offset = i;
        this.quality = i2;
        this.startScale = f;
        this.endScale = f2;
    }

}
