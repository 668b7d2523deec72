package app.ui;

// Interface for notifying enabled status
public interface EnabledCallback {
    // Callback method for enabled status change
    void onEnabledChanged(boolean enabled);
}
