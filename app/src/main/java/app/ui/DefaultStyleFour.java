/*
 * Stateless RefSpec implementation with no members; the shared INSTANCE lets every caller reuse
 * one object.
 */
package app.ui;

public final class DefaultStyleFour implements RefSpec {
    public static final DefaultStyleFour INSTANCE = new DefaultStyleFour();
}
