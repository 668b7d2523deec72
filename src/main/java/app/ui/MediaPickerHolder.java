/*
 * Holds the chooser fragment so click listeners can reach it through the adapter's pickerHolder.
 */
package app.ui;

public final class MediaPickerHolder {
    public final ChooseMediaFragment chooser;
    public MediaPickerHolder(ChooseMediaFragment chooser) { this.chooser = chooser; }
}
