/*
 * Click handler for one contact in the share panel. It shares the holder's package to that single
 * contact, then logs the share and a head click, and stores the row's rank in the package extras.
 * Finally it tells the share callback that sharing is being prepared. The holder supplies the
 * package, the id and name maps, and an optional position offset.
 */
package app.ui;

import android.view.View;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

import java.util.Collections;
import java.util.List;

/**
 * Click listener for im item view in share contact panel.
 */
public final class IMContactShareClickListener implements View.OnClickListener {
    public final IMContact contact;
    public final ShareContactViewHolder holder;
    public final String sourceKey;
    public final ShareCallback callback;

    public IMContactShareClickListener(IMContact contact, ShareContactViewHolder holder,
                                       String sourceKey, ShareCallback callback) {
        this.contact = contact;
        this.holder = holder;
        this.sourceKey = sourceKey;
        this.callback = callback;
    }

    @Override
    public final void onClick(View view) {
        IMServiceForSharePanel service = IMSharePanelApiHolder.getApi().getShareService();
        List<IMContact> contacts = Collections.singletonList(contact);

        ShareContactViewHolder viewHolder = holder;
        // IMShareCallback opens a chat with this same contact when its dismissal fires.
        service.shareToChannels(
                contacts,
                "", viewHolder.sharePackage, viewHolder.idMap, viewHolder.nameMap,
                sourceKey, new IMShareCallback(holder, contact) , null);

        final SharePackage sharePackage = holder.sharePackage;
        final List<IMContact> selectedContacts = Collections.singletonList(contact);
        final long sendTime = System.currentTimeMillis();
        final JsonEventSender eventSender = ServiceLocator.instance.getEventSender();
        // The share log uses the current time and a list holding only the clicked contact.
        ShareEventLogger.logShareToContacts(sharePackage, null, selectedContacts, sendTime, eventSender, -1);

        // rank_num is the adapter position minus the optional offset. For example, position 5 with
        // offset 2 gives 3; without a provider the offset is 0 and the position is stored as is.
        int offset = 0;
        if (viewHolder.positionOffsetProvider != null) {
            offset = viewHolder.positionOffsetProvider.invoke();
        }
        // This is written after the share call is issued, so only the later steps, the head-click
        // log and onSharePrepare, get a package that carries rank_num.
        viewHolder.sharePackage.extras.putInt("rank_num", viewHolder.getBindingAdapterPosition() - offset);

        final SharePackage sharePackage2 = viewHolder.sharePackage;
        final IMContact clickedContact = contact;
        final JsonEventSender eventSender2 = ServiceLocator.instance.getEventSender();
        final String clickPosition = "chat_head";
        final boolean selected = false;
        final int extraFlag = 0;
        // The head click is logged as not selected, with "chat_head" as its position.
        ShareEventLogger.logShareHeadClick(sharePackage2, clickedContact, selected, clickPosition, eventSender2, extraFlag);

        // The callback is notified last, after sharing and both log calls.
        callback.onSharePrepare(viewHolder.sharePackage);
    }
}
