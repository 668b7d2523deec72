/*
 * Callback contract with one method that takes nothing and returns nothing.
 */
package app.ui;

public interface InvokeCallback {
    void invokeCallback();
}
