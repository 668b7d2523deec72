/*
 * Immutable row model of type DETAIL_COMMENT_CATEGORY holding a category title and the
 * CommentSection it heads; it keeps the base class item id.
 */
package app.ui;

public final class DetailCommentCategoryItem extends PollListItem {
    public final String categoryTitle;
    public final CommentSection commentSection;

    public DetailCommentCategoryItem(String categoryTitle, CommentSection commentSection) {
        this.categoryTitle = categoryTitle;
        this.commentSection = commentSection;
    }

    @Override
    public final ItemType5 getItemType() {
        return ItemType5.DETAIL_COMMENT_CATEGORY;
    }
}
