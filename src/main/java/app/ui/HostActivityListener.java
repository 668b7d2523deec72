package app.ui;

/**
 * Callback handed the host activity when an event occurs.
 */
public interface HostActivityListener {
    void onEvent(HostActivity hostActivity);
}
