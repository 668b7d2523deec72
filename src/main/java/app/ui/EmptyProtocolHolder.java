/*
 * Fallback ProtocolHolder that hands out its own EmptyContactSelectorProtocol and stores whatever
 * callback it is given.
 */
package app.ui;

public final class EmptyProtocolHolder implements ProtocolHolder {

    public final EmptyContactSelectorProtocol protocol = new EmptyContactSelectorProtocol();
    /**
     * Stays null until setCallback is called.
     */
    public ContactSelectorContract callback;

    public EmptyProtocolHolder() {
        new DefaultSelectorCallback();
    }

    @Override
    public final ContactProtocol getProtocol() {
        return protocol;
    }

    @Override
    public final void setCallback(ContactSelectorContract contactSelectorContract) {
        this.callback = contactSelectorContract;
    }
}
