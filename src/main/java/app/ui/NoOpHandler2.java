/*
 * Handler that does nothing; SessionFeatureManager uses its shared instance to start the event
 * chain.
 */
package app.ui;

public final class NoOpHandler2<I> implements EventHandler3<I> {
    public static final NoOpHandler2 INSTANCE = new NoOpHandler2<>();

    @Override
    public void handle(I input) {}
}
