/*
 * View contract that presenters and templates drive: they read the current page, selection count
 * and keyword, and push button states, titles, dialogs, toasts and navigation. In this code,
 * presenters reach it through pendingActions.state and templates through their view field,
 * null-checking it each time. getCurrentPage is the source of the selected items that callbacks
 * and trackers use.
 */
package app.ui;

import com.ss.android.ugc.tiktok.im.contact.selector.api.AbsContactSelectorFragment;

import java.util.List;

import kotlin.jvm.functions.Function1;

public interface ContactSelectorContract {
    void appendItems(String key, List<ContactRow> rows, boolean replace);

    void bindFooter(ContactGroupInfo contactGroupInfo);

    void bindHeader(DeferredCallback deferredCallback);

    ButtonState5 buildSection(ButtonStyle7 buttonStyle7);

    void clearSelection();

    void dismissLoading();

    AbsContactSelectorFragment getFragment();

    String getKeyword();

    ContactProtocol getProtocol();

    void loadPage(int page, String cursor, List ids, Function1 callback);

    void navigateTo(SheetState8 sheetState8, Integer position);

    void refreshList();

    void setConfirmEnabled(boolean enabled, boolean animate);

    void setHint(String hint);

    void setSubtitle(String subtitle);

    void setTitle(String title, String subtitle);

    void setDescription(String first, String second);

    void showDialog(String title, String message, boolean cancelable);

    void showEmptyState();

    void showToast(String first, String second);

    void submitItems(ButtonStateUpdateEvent event, boolean animate);

    void updateState(ButtonStateUpdateEvent oldEvent, ButtonStateUpdateEvent newEvent, boolean animate);

    HostActivity getActivity();

    ContactListData getCurrentPage();

    int getSelectedCount();

    boolean isSelectionEnabled();

    List<ContactItemModel> searchContacts(String keyword);
}
