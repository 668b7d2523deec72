/*
 * Receives two separate notifications: a new integer index, and new text.
 */
package app.ui;

public interface CardInputListener {
    void onIndexChanged(int index);

    void onTextChanged(String text);
}
