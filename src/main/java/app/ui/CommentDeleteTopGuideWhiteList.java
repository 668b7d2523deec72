/*
 * Singleton white list whose only job is to supply the comment_delete_top_guide_popup_white_list
 * key through getKeyName to its WhiteListBase parent.
 */
package app.ui;

public final class CommentDeleteTopGuideWhiteList extends WhiteListBase {
    public static final CommentDeleteTopGuideWhiteList INSTANCE = new CommentDeleteTopGuideWhiteList();
    public static final String keyName;

    static {
        keyName = "comment_delete_top_guide_popup_white_list";
    }

    @Override
    public final String getKeyName() {
        return keyName;
    }
}
