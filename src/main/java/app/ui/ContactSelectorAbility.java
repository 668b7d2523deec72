/*
 * Contract for a tabbed contact selector. It binds to a tab protocol under a lifecycle owner and
 * exposes contacts per tab and the current selection as items, maps and ids. It drives the UI
 * through tab switching, refresh, empty, error and dialog-dismiss calls.
 */
package app.ui;

import androidx.lifecycle.LifecycleOwner;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.protocol.SelectorTabFragmentAbilityProtocol;

import java.util.List;
import java.util.Map;
import java.util.Set;

public interface ContactSelectorAbility {
    void bindProtocol(SelectorTabFragmentAbilityProtocol selectorTabFragmentAbilityProtocol, LifecycleOwner lifecycleOwner);

    void dismissDialog();

    List<SelectorItem> getContacts(String str);

    Map<String, List<SelectorItem>> getContactsByTab();

    Set<SelectorContactItem> getSelectedContacts();

    Map<String, List<SelectorContactItem>> getSelectedContactMap();

    Set<String> getSelectedIds();

    int getTabCount();

    void notifyTabChanged(int i, String str, boolean z);

    void selectTab(String str);

    void setRefreshing(boolean z);

    void showEmpty();

    void showError(String str);

    void updateContacts(String str, List<? extends SelectorItem> list);

    /**
     * Both parameters are raw types, so their element types are not checked at compile time.
     */
    void updateTabs(List list, Map map);
}
