/*
 * Immutable holder pairing a contact list config with selected and visible flags; all three are
 * public final fields set once in the constructor, and the getters return them unchanged.
 */
package app.ui;

public class BaseProtocolConfig {

    public final ContactListConfig contact;

    public final boolean selected;

    public final boolean visible;

    public BaseProtocolConfig(ContactListConfig listConfig, boolean selected, boolean visible) {
        this.contact = listConfig;
        this.selected = selected;
        this.visible = visible;
    }

    public ContactListConfig getContact() {
        return this.contact;
    }

    public boolean getSelected() {
        return this.selected;
    }

    public boolean isVisible() {
        return this.visible;
    }
}
