/*
 * Callback that list adapters hold, reporting the position of a tapped word.
 */
package app.ui;

public interface BlockWordSelectListener {
    void onWordSelected(int position);
}
