/*
 * Callback that IndexLetterBar invokes with a newly touched entry index.
 */
package app.ui;

public interface OnLetterTouchListener {
    void onLetterSelected(int index);
}
