/*
 * Callback that receives a numeric message type with its string value.
 */
package app.ui;

public interface KeyedValueSetter {
    void onMessage(int type, String value);
}
