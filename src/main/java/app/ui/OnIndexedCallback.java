/*
 * Callback for a selection, receiving its index and a LiveMessageListener2.
 */
package app.ui;

public interface OnIndexedCallback {
    void onSelect(int index, LiveMessageListener2 liveMessageListener2);
}
