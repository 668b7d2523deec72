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

    /**
     * The fields mirror the parent's, and the overridden getters read these copies.
     */
    public DefaultItemModel(CharSequence charSequence, Integer num, CharSequence charSequence2) {
        super(charSequence, num, charSequence2);
        this.title = charSequence;
        this.iconResId2 = num;
        this.subtitle = charSequence2;
    }

    /**
     * Bit 2 of mask drops the icon and bit 4 drops the subtitle. For example, mask = 6 keeps only the
     * title.
     */
    public DefaultItemModel(CharSequence charSequence, Integer num, CharSequence charSequence2, int mask) {
        this(charSequence, (mask & 2) != 0 ? null : num, (mask & 4) != 0 ? null : charSequence2);
    }
}
