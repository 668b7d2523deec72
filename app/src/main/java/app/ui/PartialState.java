/*
 * Singleton scroll state whose alpha starts at 0.
 */
package app.ui;

public final class PartialState extends ScrollState2 {
    public static final PartialState INSTANCE = new PartialState();

    public PartialState() {
        super(0.0f);
    }
}
