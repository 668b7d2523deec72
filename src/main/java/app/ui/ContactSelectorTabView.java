/*
 * Adapts a contact selector tab fragment to ContactSelectorView: refresh state and the empty view
 * come from the status page of the fragment's tabs source, and the enabled flow is the fragment's
 * page-selected state.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.tiktok.im.contact.selector.impl.fragment.ContactSelectorTabFragment;

public final class ContactSelectorTabView implements ContactSelectorView {

    public final ContactSelectorTabFragment fragment;

    @Override
    public final View getView() {
        ((SelectorTabsSource) fragment.tabsSource.getValue()).getStatusPage().showErrorView();
        // The status page's error view is shown just before this, so getView works as a trigger
        // and always returns null.
        return null;
    }

    @Override
    public final boolean isRefreshing() {
        return ((SelectorTabsSource) fragment.tabsSource.getValue()).getStatusPage().getLoadState().isRefreshing();
    }

    @Override
    public final ValueState<Boolean> getEnabledFlow() {
        return fragment.pageSelectedState;
    }

    @Override
    public final View getEmptyView() {
        return ((SelectorTabsSource) fragment.tabsSource.getValue()).getStatusPage().getEmptyView();
    }

    public ContactSelectorTabView(ContactSelectorTabFragment contactSelectorTabFragment) {
        this.fragment = contactSelectorTabFragment;
    }

    /**
     * Status changes are ignored by this view.
     */
    @Override
    public final void onStatusChanged(ViewState7 e) {
    }
}
