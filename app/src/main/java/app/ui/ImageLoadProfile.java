/*
 * Immutable base for image load profiles: start and end scale, offset, duration in milliseconds
 * and quality, fixed by each subclass through the constructor.
 */
package app.ui;

public abstract class ImageLoadProfile {
    public static final int DEFAULT_FLAGS = 0;
    public final long durationMillis;
    public final int offset;
    public final int quality;
    public final float startScale;
    public final float endScale;

    /**
     * The arguments run scales, offset, duration, quality, which is not the field declaration
     * order.
     */
    public ImageLoadProfile(float startScale, float endScale, int offset, long durationMillis, int quality) {
        this.durationMillis = durationMillis;
        this.offset = offset;
        this.quality = quality;
        this.startScale = startScale;
        this.endScale = endScale;
    }

}
