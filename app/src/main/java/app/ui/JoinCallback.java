/*
 * Two hooks: onCancel takes no data, and onResult delivers an int and a string.
 */
package app.ui;

public interface JoinCallback {
    void onCancel();

    void onResult(int i, String str);
}
