/*
 * Callback that ColorPickerView4.setDefault invokes with the chosen color as an int.
 */
package app.ui;

public interface ColorChangeListener {
    void onColorChanged(int color);
}
