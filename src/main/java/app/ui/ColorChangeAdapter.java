/*
 * Relays each visibility status it receives to the onColorShow function in the fragment's
 * callbacks, unchanged.
 */
package app.ui;

public final class ColorChangeAdapter implements VisibilityListener4 {
    public final TextColorFragment adapter;

    public ColorChangeAdapter(TextColorFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onVisibilityChanged(int status) {
        ((ColorPanelCallbacks) this.adapter.getCallbacks()).onColorShow.invoke(status);
    }
}
