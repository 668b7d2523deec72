/*
 * High quality image profile with scale 0.0 to 3.0 over 200 ms, offset 15 and quality 40.
 */
package app.ui;

public final class HighQualityImageProfile extends ImageLoadProfile {
    public static final HighQualityImageProfile INSTANCE = new HighQualityImageProfile();

    public HighQualityImageProfile() {
        super(0.0f, 3.0f, 15, 200L, 40);
    }
}
