/*
 * Stores one keyframe as a position, a scale and an index, narrowing the double arguments to
 * float.
 */
package app.ui;

public final class Keyframe3 {
    /**
     * Position and scale cannot change once a constructor has set them.
     */
    public final float position;
    public final float scale;
    /** 索引。 */
    public final int index;

    /** 构造实例。 */
    public Keyframe3(double position, double scale, int index) {
        this.position = (float) position;
        this.scale = (float) scale;
        this.index = index;
    }

    /** 构造实例，缩放因子默认为 1。 */
    public Keyframe3(double position, int index) {
        this.position = (float) position;
        this.index = index;
        this.scale = 1.0f;
    }
}
