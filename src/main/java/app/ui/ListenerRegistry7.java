package app.ui;

/**
 * Single-method contract for registering a MediaListener with its implementer.
 */
public interface ListenerRegistry7 {
    void registerListener(MediaListener listener);
}
