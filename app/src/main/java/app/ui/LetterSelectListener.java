/*
 * Callback interface that receives a selected position as an int index.
 */
package app.ui;

public interface LetterSelectListener {

    void onIndexSelected(int index);
}
