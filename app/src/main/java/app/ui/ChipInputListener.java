/*
 * Callback that receives an int and a possibly null string whenever input changes.
 */
package app.ui;

public interface ChipInputListener {
    void onInputChanged(int i, String str);
}
