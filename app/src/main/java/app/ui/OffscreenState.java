/*
 * Singleton scroll state whose alpha starts at 0.
 */
package app.ui;

public final class OffscreenState extends ScrollState2 {
    public static final OffscreenState INSTANCE = new OffscreenState();

    public OffscreenState() {
        super(0.0f);
    }
}
