/*
 * Provides one shared SelectListener instance whose onSelect accepts each ReactionItem and does
 * nothing with it.
 */
package app.ui;

public final class NoOpEventListener2 implements SelectListener {
    public static final NoOpEventListener2 INSTANCE = new NoOpEventListener2();

    @Override
    public void onSelect(ReactionItem product) {
        // Intentionally ignores selections
    }
}
