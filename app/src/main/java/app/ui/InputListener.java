/*
 * Single-method callback that hands a String to its implementer.
 */
package app.ui;

public interface InputListener {
    void onInputChanged(String str);
}
