/*
 * Callbacks for an indexed item's enabled or selected flag changing.
 */
package app.ui;

public interface PlaybookItemListener {
    void onEnableChanged(int index, boolean enabled);

    void onSelectChanged(int index, boolean selected);
}
