/*
 * Empty final class with only a no-argument constructor and no state or behaviour.
 */
package app.ui;

public final class PcsVideoPlayerPlaceholder {
    public PcsVideoPlayerPlaceholder() {
        super();
    }
}
