/*
 * Property reference to the String keyword field of SearchBarData2, letting observers select it by
 * reference.
 */
package app.ui;

public final class KeywordProperty2 extends StatePropertyReference {
    public static final KeywordProperty2 INSTANCE = new KeywordProperty2();

    @Override
    public final Object get(Object obj) {
        return ((SearchBarData2) obj).keyword;
    }

    public KeywordProperty2() {
        super(SearchBarData2.class, "keyword", "getKeyword()Ljava/lang/String;", 0);
    }
}
