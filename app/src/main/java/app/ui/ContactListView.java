/*
 * Contract for a dismissible view that holds a replaceable list of selector items and reports
 * whether it is empty.
 */
package app.ui;

import java.util.List;

public interface ContactListView {
    List<SelectorItem> getContacts();
    boolean isEmpty();
    void setContacts(List<? extends SelectorItem> list);

    void dismiss();

}
