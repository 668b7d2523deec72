/*
 * Contract for objects whose retain and release calls each carry a reason string.
 */
package app.ui;

public interface RefCountable {
    void release(String reason);
    void retain(String reason);
}
