/*
 * Single-method callback that receives one String value, which may be null.
 */
package app.ui;

public interface StringCallback2 {
    void onValue(String value);
}
