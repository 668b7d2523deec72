/*
 * Receives the selected panel item and an int; OptionSelectClickListener passes its stored index.
 */
package app.ui;

public interface OnOptionSelectedListener {
    void onOptionSelected(SharePanelItem sharePanelItem, int i);
}
