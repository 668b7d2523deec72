/*
 * Base item model holding a title, an optional icon resource id and a subtitle, all set once in
 * the constructor; subclasses override the getters to return their own fields.
 */
package app.ui;

public abstract class ItemModel2 {
    public final CharSequence title;
    public final Integer iconResId;
    public final CharSequence subtitle;

    public Integer getIconRes() {
        return this.iconResId;
    }

    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    public CharSequence getTitle() {
        return this.title;
    }

    public ItemModel2(CharSequence title, Integer iconResId, CharSequence subtitle) {
        this.title = title;
        this.iconResId = iconResId;
        this.subtitle = subtitle;
    }
}
