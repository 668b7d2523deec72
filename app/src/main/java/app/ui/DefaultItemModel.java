/*
 * Concrete ItemModel2 that stores title, icon resource and subtitle both in the base and in its
 * own fields. A second constructor first blanks parts of the item according to a bit mask, then
 * delegates to the first constructor.
 */
package app.ui;

public final class DefaultItemModel extends ItemModel2 {
    public final Integer iconResId2;
    public final CharSequence subtitle;
    public final CharSequence title;

    @Override
    public final CharSequence getSubtitle() {
        return this.subtitle;
    }

    @Override
    public final CharSequence getTitle() {
        return this.title;
    }

    @Override
    public final Integer getIconRes() {
        return this.iconResId2;
    }

    public DefaultItemModel(CharSequence title, Integer iconResId2, CharSequence subtitle) {
        super(title, iconResId2, subtitle);
        this.title = title;
        this.iconResId2 = iconResId2;
        this.subtitle = subtitle;
    }

    /**
     * Bit 2 of mask drops the icon and bit 4 drops the subtitle. For example, mask = 6 keeps only
     * the title.
     */
    public DefaultItemModel(CharSequence title, Integer iconResId2, CharSequence subtitle, int mask) {
        // Mask bits other than 2 and 4 are ignored, so mask = 2 keeps the title and subtitle, and
        // mask = 0 keeps all three values.
        this(title, (mask & 2) != 0 ? null : iconResId2, (mask & 4) != 0 ? null : subtitle);
    }
}
