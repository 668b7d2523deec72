/*
 * Empty marker interface used as the callback type that EventCallbackRegistrar.register accepts.
 */
package app.ui;

public interface Callback3 {
}
