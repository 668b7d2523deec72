/*
 * Low quality image profile with scale 0.0 to -4.0 over 100 ms, offset -15 and quality 32.
 */
package app.ui;

public final class LowQualityImageProfile extends ImageLoadProfile {
    public static final LowQualityImageProfile INSTANCE = new LowQualityImageProfile();

    public LowQualityImageProfile() {
        super(0.0f, -4.0f, -15, 100L, 32);
    }
}
