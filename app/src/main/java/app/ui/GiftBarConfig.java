/*
 * Immutable view state holding a title and a visibility flag; the int constructor ignores its mask
 * and builds a hidden config with a blank title.
 */
package app.ui;

public final class GiftBarConfig implements ViewState {
    public final String title;
    public final boolean visible;

    public GiftBarConfig() {
        this(0);
    }

    public GiftBarConfig(int mask) {
        this("", false);
    }

    public GiftBarConfig(String title, boolean visible) {
        this.title = title;
        this.visible = visible;
    }
}
