/*
 * Callback that RatingInputBarWithListeners calls with the selected rating as an int.
 */
package app.ui;

public interface RatingSelectedListener {
    void onValueSelected(int i);
}
