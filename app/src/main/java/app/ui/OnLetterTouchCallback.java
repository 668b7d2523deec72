/*
 * Callback that SimpleIndexLetterBar invokes with a newly touched entry index.
 */
package app.ui;

public interface OnLetterTouchCallback {
    void onLetterChanged(int index);
}
