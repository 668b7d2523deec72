/*
 * Holds one shared instance, exposed through the static instance field.
 */
package app.ui;

public final class AuthorDeclarationApiCompanion {
    public static final AuthorDeclarationApiCompanion instance = new AuthorDeclarationApiCompanion();
}
