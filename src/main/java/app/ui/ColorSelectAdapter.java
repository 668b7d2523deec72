/*
 * Relays each color index it receives to the onColorChange function in the fragment's callbacks,
 * boxing the int into an Integer first.
 */
package app.ui;

public final class ColorSelectAdapter implements ColorChangeListener {
    public final TextColorFragment adapter;

    public ColorSelectAdapter(TextColorFragment adapter) {
        this.adapter = adapter;
    }

    @Override
    public final void onColorChanged(int index) {
        ((ColorPanelCallbacks) this.adapter.getCallbacks()).onColorChange.invoke(Integer.valueOf(index));
    }
}
