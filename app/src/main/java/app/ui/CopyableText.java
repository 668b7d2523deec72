/*
 * Declares two getters: the text to copy and the currently selected text.
 */
package app.ui;

public interface CopyableText {
    String getCopyText();

    String getSelectedText();
}
