/*
 * Single-method callback that receives whichever string the user picked.
 */
package app.ui;

public interface StringListener {
    void onStringSelected(String str);
}
