/*
 * Holds a single volatile int state, so writes on one thread are visible to readers on others.
 */
package app.ui;

public final class FrameState {
    public volatile int state;
}
