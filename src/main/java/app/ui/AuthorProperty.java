/*
 * Property reference that reads the author field of an EffectDoneState; get throws
 * ClassCastException for any other object.
 */
package app.ui;

public final class AuthorProperty extends PropertyReferenceBase {
    public static final AuthorProperty INSTANCE = new AuthorProperty();

    @Override
    public final Object get(Object obj) {
        return ((EffectDoneState) obj).author;
    }

    public AuthorProperty() {
        super(EffectDoneState.class, "author", "getAuthor()Ljava/lang/String;", 0);
    }
}
