/*
 * Declares the String event parameter named "author_id", shared through INSTANCE.
 */
package app.ui;

public final class AuthorIdParam extends EventParam6<String> {
    public static final AuthorIdParam INSTANCE = new AuthorIdParam();

    public AuthorIdParam() {
        super("author_id");
    }
}
