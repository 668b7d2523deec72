/*
 * Callback interface with a single no-argument method, onActionTriggered, that returns nothing.
 */
package app.ui;

public interface DraftBoxActionListener {

    public abstract void onActionTriggered();
}
