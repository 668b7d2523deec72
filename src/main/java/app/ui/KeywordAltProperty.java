/*
 * A singleton property reference for the keyword field of VideoCaptionMentionState. get returns
 * that string directly.
 */
package app.ui;

public final class KeywordAltProperty extends PropertyReference {
    public static final KeywordAltProperty INSTANCE = new KeywordAltProperty();

    public KeywordAltProperty() {
        super(VideoCaptionMentionState.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoCaptionMentionState) obj).keyword;
    }
}
