/*
 * Singleton scroll state whose alpha starts at 0.
 */
package app.ui;

public final class HiddenState extends ScrollState2 {
    public static final HiddenState INSTANCE = new HiddenState();

    public HiddenState() {
        super(0.0f);
    }
}
