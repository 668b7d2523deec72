/*
 * Input view contract adding title bar visibility to the auto-pick and close callbacks.
 */
package app.ui;

public interface ChatInputView extends AutoPickView, ScreenCloseListener {
    @Override
    void onClose();

    void setTitleBarVisible(boolean showTitleBarVisible);
}
