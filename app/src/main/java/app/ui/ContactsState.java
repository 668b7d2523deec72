package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

/**
 * Base for contact states. The list is stored as given, not copied.
 */
public abstract class ContactsState {

    public final List<IMContact> contacts;
    public ContactsState(List contacts) { this.contacts = contacts; }

    // Not meant to be called; subclasses pass their contacts list.
    public ContactsState() { throw null; }

    public List<IMContact> getContacts() { return contacts; }
}
