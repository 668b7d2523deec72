/*
 * A singleton property reference whose get returns the keyword string of a
 * VideoCaptionMentionState.
 */
package app.ui;

public final class KeywordProperty extends PropertyReference {
    public static final KeywordProperty INSTANCE = new KeywordProperty();

    public KeywordProperty() {
        super(VideoCaptionMentionState.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoCaptionMentionState) obj).keyword;
    }
}
