/*
 * Singleton white list whose only job is to supply the comment_dislike_top_guide_popup_white_list
 * key through getKeyName to its WhiteListBase parent.
 */
package app.ui;

public final class CommentDislikeTopGuideWhiteList extends WhiteListBase {
    public static final CommentDislikeTopGuideWhiteList INSTANCE = new CommentDislikeTopGuideWhiteList();
    public static final String keyName;

    static {
        keyName = "comment_dislike_top_guide_popup_white_list";
    }

    @Override
    public final String getKeyName() {
        return keyName;
    }
}
