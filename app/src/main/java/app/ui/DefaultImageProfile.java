/*
 * Default image profile with scale 2.0 to 0.0, offset -4, zero duration and quality 75.
 */
package app.ui;

public final class DefaultImageProfile extends ImageLoadProfile {
    public static final DefaultImageProfile INSTANCE = new DefaultImageProfile();

    public DefaultImageProfile() {
        super(2.0f, 0.0f, -4, 0L, 75);
    }
}
