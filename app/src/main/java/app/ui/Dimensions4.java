package app.ui;

/**
 * Resolution pair representing width x height pixel values.
 */
public final class Dimensions4 {
    /**
     * Both fields are final, so shared preset instances cannot be altered.
     */
    public final int width;
    public final int height;

    public Dimensions4(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
