/*
 * Holds an immutable title, icon resource and subtitle for a list item. Each value is stored both
 * in ItemModel2 and in this class's own fields, and the getters here return its own fields instead
 * of the inherited ones.
 */
package app.ui;

public abstract class AbstractItemModel extends ItemModel2 {
    public final Integer iconRes3;
    public final CharSequence subtitle;
    public final CharSequence title;

    @Override
    public CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public CharSequence getTitle() {
        return this.title;
    }

    @Override
    public Integer getIconRes() {
        return this.iconRes3;
    }

    public AbstractItemModel(CharSequence title, Integer iconRes3, CharSequence subtitle) {
        super(title, iconRes3, subtitle);
        this.title = title;
        this.iconRes3 = iconRes3;
        this.subtitle = subtitle;
    }
}
