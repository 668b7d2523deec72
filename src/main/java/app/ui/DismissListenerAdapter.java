/*
 * When the bubble is dismissed, unregisters the edit view through ConfigurationObserverRegistry.
 * The event itself is ignored.
 */
package app.ui;

public final class DismissListenerAdapter implements DismissListener5 {

    public final EmbedHashTagEditView view;

    @Override
    public final void onDismiss(BubbleEvent event) {
        ConfigurationObserverRegistry.removeObserver(view);
    }

    public DismissListenerAdapter(EmbedHashTagEditView view) {
        this.view = view;
    }
}
