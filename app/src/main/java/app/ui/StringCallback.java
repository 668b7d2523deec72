/*
 * Callback that receives one String value, which may be null if a caller passes null.
 */
package app.ui;

public interface StringCallback {
    void accept(String value);
}
