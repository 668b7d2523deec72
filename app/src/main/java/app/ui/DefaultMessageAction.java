/*
 * Stateless RefFlag implementation with no members; the shared INSTANCE lets every caller reuse
 * one object.
 */
package app.ui;

public final class DefaultMessageAction implements RefFlag {
    public static final DefaultMessageAction INSTANCE = new DefaultMessageAction();
}
