/*
 * Interface exposing a single accessor for a ContactSelectorContract callback.
 */
package app.ui;

public interface ProtocolCallbackProvider {
    ContactSelectorContract getCallback();
}
