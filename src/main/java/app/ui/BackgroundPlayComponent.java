/*
 * Passes two fixed strings to the TaggedLogger constructor and adds no behaviour.
 */
package app.ui;

public final class BackgroundPlayComponent extends TaggedLogger {
    public BackgroundPlayComponent() {
        super("background_play", "BackgroundPlayManager");
    }
}
