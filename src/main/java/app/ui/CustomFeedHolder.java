/*
 * isEnabled is true only when the custom-feed setting is true and CommentBadgeFlag reports
 * disabled.
 */
package app.ui;

public final class CustomFeedHolder {
    public static final LazyValue value = LazyFactory2.create(new CustomFeedSupplier());

    public static final boolean isEnabled() {
        return ((Boolean) value.getValue()).booleanValue() && !CommentBadgeFlag.isEnabled();
    }
}
