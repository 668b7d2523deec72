/*
 * Contract for adding and removing frame listeners on a dispatcher.
 */
package app.ui;

public interface ListenerRegistry22 {
    void addListener(FrameListener listener);

    void removeListener(FrameListener listener);
}
