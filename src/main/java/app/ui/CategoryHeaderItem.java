/*
 * Immutable list entry for a comment category header. It carries a title and a CategoryType2 and
 * always reports the DETAIL_COMMENT_CATEGORY row type.
 */
package app.ui;

public final class CategoryHeaderItem extends CommentEntry {
    public final String title;
    public final CategoryType2 category;
    @Override public final ItemType4 getItemType() {
        return ItemType4.DETAIL_COMMENT_CATEGORY;
    }
    public CategoryHeaderItem(String title, CategoryType2 category) {
        this.title = title;
        this.category = category;
    }
}
