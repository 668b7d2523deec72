/*
 * Declares a component interface that can be enabled, started, stopped, reset and asked whether it
 * is active.
 */
package app.ui;

public interface PlaybackController2 extends ComponentMarker {
    public abstract boolean isActive();
    public abstract void setEnabled(boolean enabled);
    public abstract void start();
    public abstract void stop();
    public abstract void reset();
}
