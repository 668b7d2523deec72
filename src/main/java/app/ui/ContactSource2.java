package app.ui;

import java.util.List;

/**
 * Source that lists, searches and checks contacts, and exposes its selection state.
 */
public interface ContactSource2 {
    GroupInboxState getSelection();
    ShareChatSource getSource();
    boolean isSearching();
    List<SelectorItem> listContacts();
    void setContactChecked(SelectorContactItem selectorContactItem, boolean checked);
    List<SelectorItem> searchContacts(String query);
}
