/*
 * Callbacks for deleting a history entry by index and choosing a word.
 */
package app.ui;

public interface HistoryActionListener {
    void onItemRemoved(int position);

    void onWordClicked(String word);

}
