package app.ui;

/** State of the scroll monitor. */
public final class ScrollTaskState {
    /**
     * Defaults to false until a caller sets it.
     */
    public boolean scrolling;
}
