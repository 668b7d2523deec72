/*
 * Stateless RefSize implementation with no members; one of two such singletons, alongside
 * DefaultStyleTwo.
 */
package app.ui;

public final class DefaultStyleOne implements RefSize {
    public static final DefaultStyleOne INSTANCE = new DefaultStyleOne();
}
