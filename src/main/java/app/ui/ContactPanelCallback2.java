/*
 * Relays contact-list events to a SharePanelImHeadView, mostly by delegating to the owner's view
 * model. On a diff, it first passes the first list, wrapped in a
 * SharePanelAggregationExpandFetcher, to the owner's ShareChatController. It then updates the view
 * model and rebinds the avatar list when the owner's adapter is a SharePanelHeadAdapter. Selection
 * changes are also recorded through ShareClickReporter.
 */
package app.ui;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;

import java.util.List;

public final class ContactPanelCallback2 implements ShareActionCallback3 {
    public final SharePanelImHeadView owner;

    public ContactPanelCallback2(SharePanelImHeadView view) {
        this.owner = view;
    }

    @Override
    public final void onContactsDiffed(List<? extends IMContact> list, List<? extends IMContact> list2) {
        // entryStatus may be null. Then only this step is skipped; the view model and adapter
        // still update.
        ShareChatController callback = owner.entryStatus;
        if (callback != null) {
            callback.removeItems(new SharePanelAggregationExpandFetcher(list, null));
        }
        owner.getViewModel().onContactsDiffed(list, list2);
        SharePanelImHeadView view = owner;
        ShareContactAdapter3 adapter = view.contactAdapter;
        // Other adapter types get no rebind; for them, only the view model sees the diff.
        if (adapter instanceof SharePanelHeadAdapter) {
            SharePanelHeadAdapter headAdapter = (SharePanelHeadAdapter) adapter;
            if (headAdapter != null) {
                headAdapter.bindList(view.getRvSharePanelAvatarFromXml(), list);
            }
        }
    }

    @Override
    public final boolean onContactClicked(IMContact iMContact, boolean z, Fragment fragment) {
        // Always returns false, with no side effect.
        return false;
    }

    @Override
    public final boolean onContactSelected(IMContact iMContact, boolean z) {
        // The view model's answer is returned as is. The click or unclick is reported whether or
        // not the view model accepted the selection.
        boolean pandaSelected = owner.getViewModel().onContactSelected(iMContact, z);
        if (z) {
            ShareClickReporter.reportClickUser();
        } else {
            ShareClickReporter.reportUnclickUser();
        }
        return pandaSelected;
    }

    @Override
    public final void onContactsLoaded(List<? extends IMContact> list) {
        owner.getViewModel().onContactsLoaded(list);
    }

    @Override
    public final void onContactRemoved(IMContact iMContact) {
        owner.getViewModel().onContactRemoved(iMContact);
    }

    @Override
    public final void onLoadFailed(Throwable throwable, List list) {
        owner.getViewModel().getClass();
    }
}
