/*
 * Interface pairing read access to a protocol with a setter for its callback.
 */
package app.ui;

public interface ProtocolHolder {
    ContactProtocol getProtocol();

    void setCallback(ContactSelectorContract contactSelectorContract);
}
