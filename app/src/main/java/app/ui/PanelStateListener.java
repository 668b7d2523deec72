package app.ui;

/**
 * GameMomentController cancels its timer and dismisses its panel when given false.
 */
public interface PanelStateListener {
    void onActiveChanged(boolean active);
}
