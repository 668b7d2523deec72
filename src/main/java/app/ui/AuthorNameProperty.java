/*
 * Exposes the authorName field of CameoPlayerUiState as a shared property reference; get casts its
 * argument to that state type.
 */
package app.ui;

public final class AuthorNameProperty extends StatePropertyReference {
    public static final AuthorNameProperty INSTANCE = new AuthorNameProperty();

    public AuthorNameProperty() {
        super(CameoPlayerUiState.class, "authorName", "getAuthorName()Ljava/lang/String;", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).authorName;
    }
}
