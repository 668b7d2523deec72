/*
 * Component contract that is told about text changes and asked to dismiss its text.
 */
package app.ui;

public interface EditTextView extends ComponentMarker {
    void onTextChanged(String text);

    void dismissText();
}
