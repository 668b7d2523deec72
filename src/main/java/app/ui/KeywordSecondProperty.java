/*
 * A singleton property reference named keyword. get casts its argument to VideoCaptionMentionState
 * and returns that field.
 */
package app.ui;

public final class KeywordSecondProperty extends PropertyReference {
    public static final KeywordSecondProperty INSTANCE = new KeywordSecondProperty();

    public KeywordSecondProperty() {
        super(VideoCaptionMentionState.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((VideoCaptionMentionState) obj).keyword;
    }
}
