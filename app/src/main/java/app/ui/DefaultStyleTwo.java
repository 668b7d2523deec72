/*
 * Stateless RefSize implementation with no members; one of two such singletons, alongside
 * DefaultStyleOne.
 */
package app.ui;

public final class DefaultStyleTwo implements RefSize {
    public static final DefaultStyleTwo INSTANCE = new DefaultStyleTwo();
}
