/*
 * Sits between an EmotePanelWidget and a delegate listener. Attach and dismiss go to the delegate,
 * and attach also reruns the widget's refreshPanelMode. Item selections go to the widget's
 * panelCallback and are dropped when it is null. Cleared and hide events are ignored.
 */
package app.ui;

public final class EmotePanelListenerWrapper implements EmotePanelListener {
    public final EmotePanelListener dismissDelegate;
    public final EmotePanelWidget emotePanel;

    public EmotePanelListenerWrapper(EmotePanelListener delegate, EmotePanelWidget emotePanel) {
        this.dismissDelegate = delegate;
        this.emotePanel = emotePanel;
    }

    @Override
    public final void onPanelAttached(ActionHolder6 actionHolder) {
        this.dismissDelegate.onPanelAttached(actionHolder);
        // Runs after the delegate, so the widget refreshes once the delegate has handled the
        // attach.
        this.emotePanel.refreshPanelMode();
    }

    @Override
    public final void onDismiss() {
        this.dismissDelegate.onDismiss();
    }

    @Override
    public final void onCleared() {
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onItemSelected(EmojiItem3 item) {
        EmotePanelExtListener emotePanelExtListener = this.emotePanel.panelCallback;
        if (emotePanelExtListener != null) {
            emotePanelExtListener.onItemSelected(item);
        }
    }
}
