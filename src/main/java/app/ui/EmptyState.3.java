/*
 * A single shared instance marks the empty page; it carries no data.
 */
package app.ui;

public final class EmptyState extends SelectionState {
    public static final EmptyState INSTANCE = new EmptyState();
}
