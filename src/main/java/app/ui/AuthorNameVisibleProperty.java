/*
 * Exposes the boolean authorNameVisible field of CameoPlayerUiState as a shared property
 * reference; get boxes the flag into a Boolean.
 */
package app.ui;

public final class AuthorNameVisibleProperty extends StatePropertyReference {
    public static final AuthorNameVisibleProperty INSTANCE = new AuthorNameVisibleProperty();

    public AuthorNameVisibleProperty() {
        super(CameoPlayerUiState.class, "authorNameVisible", "getAuthorNameVisible()Z", 0);
    }

    @Override
    public final Object get(Object obj) {
        return ((CameoPlayerUiState) obj).authorNameVisible;
    }
}
