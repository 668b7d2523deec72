/*
 * Callbacks for a chip change, given index and position, and a chip click.
 */
package app.ui;

public interface PlaybookChipListener {
    void onChipChanged(int index, int pos);

    void onChipClick(int index);
}
