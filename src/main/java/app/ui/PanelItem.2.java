/*
 * Immutable value object for one panel entry: icon resource id, title and subtitle.
 */
package app.ui;

/**
 * 面板项数据类
 */
public final class PanelItem {
    public final int iconRes;
    public final CharSequence title;
    public final CharSequence subtitle;

    public PanelItem(int iconRes, CharSequence title, CharSequence subtitle) {
        this.iconRes = iconRes;
        this.title = title;
        this.subtitle = subtitle;
    }
}
