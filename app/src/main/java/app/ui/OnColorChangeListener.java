/*
 * Callback that ColorPickerView3 calls with the selected color int.
 */
package app.ui;

public interface OnColorChangeListener {
    void onColorChanged(int color);
}
