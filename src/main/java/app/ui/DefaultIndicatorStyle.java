/*
 * Shared singleton style with medium avatars, text size 14, 8dp padding already converted to
 * pixels, and corner radius 20.
 */
package app.ui;

public final class DefaultIndicatorStyle extends SpaceIndicatorStyle {
    public static final DefaultIndicatorStyle INSTANCE = new DefaultIndicatorStyle();

    public DefaultIndicatorStyle() {
        super(AvatarSize.MEDIUM, 14, (int) DisplayUtils3.dpToPx(8.0f), 20);
    }
}
