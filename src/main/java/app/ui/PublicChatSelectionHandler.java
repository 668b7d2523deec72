/*
 * On deselect, runs the base dispatch, then shows a toast for an always-disabled item when the
 * cached current page is missing or has no contacts.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

/**
 * After the base handling, shows a hint for an always-disabled item
 * when the current page has no contacts.
 */
public final class PublicChatSelectionHandler extends SelectorItemHandler {
    public PublicChatSelectionHandler(BaseInviteTemplate template, InviteOptions provider) {
        super(template, provider);
    }

    @Override
    public final void deselectContact(SelectorContactItem selectorContactItem) {
        super.deselectContact(selectorContactItem);
        ContactSelectorContract contract = this.selectionCache.state;
        boolean z = true;
        ContactPage page;
        List<SelectorContactItem> contacts;
        // z stays true when the contract, its current page or its contact list is null, or when
        // the list is empty.
        if (!(contract == null || (page = contract.getCurrentPage()) == null || (contacts = page.contacts) == null || contacts.isEmpty())) {
            z = false;
        }
        if (z && selectorContactItem.isAlwaysDisable) {
            SelectorToastUtils.showToast(template, template.getFactory().getContext().getString(R.string.sc3));
        }
    }
}
