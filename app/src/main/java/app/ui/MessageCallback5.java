/*
 * Single-method callback taking a message string, so a lambda can implement it.
 */
package app.ui;

public interface MessageCallback5 {
    void onMessage(String message);
}
