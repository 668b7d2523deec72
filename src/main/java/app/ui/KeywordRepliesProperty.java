/*
 * Singleton property reference that gives read access to the keywordReplies list of a
 * BusinessChatLandingMsgState by a cast and a direct field read.
 */
package app.ui;

public final class KeywordRepliesProperty extends PropertyReference3 {
    public static final KeywordRepliesProperty INSTANCE = new KeywordRepliesProperty();

    public KeywordRepliesProperty() {
        super(BusinessChatLandingMsgState.class, "keywordReplies", "getKeywordReplies()Ljava/util/List;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((BusinessChatLandingMsgState) obj).keywordReplies;
    }
}
