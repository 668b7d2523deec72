/*
 * Callback for font edits and item changes: color, size, font file and name picks, plus adding,
 * editing, removing, selecting and updating CoverUiStateData items.
 */
package app.ui;

public interface FontStyleListener {
    void onColorPicked(int i);

    void onFontFileChanged(String str);

    void onFontNameChanged(String str);

    void onItemAdded(CoverUiStateData data);

    void onItemEdited(CoverUiStateData data);

    void onItemRemoved(CoverUiStateData data);

    void onItemSelected(CoverUiStateData data);

    void onItemUpdated(CoverUiStateData data);

    void onSizePicked(int i);
}
