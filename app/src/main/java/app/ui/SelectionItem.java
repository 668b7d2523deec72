/*
 * Holds one row's data for the selection adapters; only checked is mutable, and the check listener
 * writes to it.
 */
package app.ui;

public final class SelectionItem {

    public final String title;

    public final String subtitle;

    public boolean checked;

    public final Object tag;

    public final IconDrawableBuilder icon;

    // each set bit of defaultsMask replaces the matching argument with its default value
    public SelectionItem(String title, String subtitle, boolean checked, Object tag, IconDrawableBuilder icon, int defaultsMask) {
        this.title = title;
        // With defaultsMask 6 (bits 2 and 4), subtitle becomes "" and checked becomes false; bit 1
        // is never tested, so title is always kept.
        this.subtitle = (defaultsMask & 2) != 0 ? "" : subtitle;
        this.checked = (defaultsMask & 4) != 0 ? false : checked;
        this.tag = (defaultsMask & 8) != 0 ? null : tag;
        this.icon = (defaultsMask & 0x10) != 0 ? null : icon;
    }
}
