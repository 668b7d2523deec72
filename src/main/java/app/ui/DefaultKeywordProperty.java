/*
 * Exposes the defaultKeyword field of SearchBarState as a property reference; get casts its
 * receiver to SearchBarState and reads that field directly.
 */
package app.ui;

public final class DefaultKeywordProperty extends PropertyReference {

    public static final DefaultKeywordProperty INSTANCE = new DefaultKeywordProperty();

    public DefaultKeywordProperty() {
        super(SearchBarState.class, "defaultKeyword", "getDefaultKeyword()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object receiver) {
        return ((SearchBarState) receiver).defaultKeyword;
    }
}
