/*
 * A SealedState subtype with no fields, used through its single shared INSTANCE.
 */
package app.ui;

public final class EmptyState11 extends SealedState {
    public static final EmptyState11 INSTANCE = new EmptyState11();
}
