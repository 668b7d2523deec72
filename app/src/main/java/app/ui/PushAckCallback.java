/*
 * Callback with two dispatch entry points: one with no payload, one carrying text.
 */
package app.ui;

public interface PushAckCallback {
    void dispatchEmpty();
    void dispatchText(String text);
}
