/*
 * After a group conversation is created, reports a share selection through the internal share
 * panel service. The callback holds the share request. On success it flags the request's share
 * package as a create-group-and-share, maps the conversation to an IMConversation through the
 * contact util service, and then reports the package, that one contact and the request's report
 * source and panel.
 */
package app.ui;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.service.IIMContactUtilService;
import com.ss.android.ugc.aweme.internalshare.api.IInternalShareApi;
import com.ss.android.ugc.aweme.sharer.model.SharePackage;

public final class CreateGroupAndShareCallback extends ConversationCallback {

    public final ShareMessage3 shareRequest;

    public CreateGroupAndShareCallback(ShareMessage3 shareMessage) {
        this.shareRequest = shareMessage;
    }

    @Override
    public final void onSuccessWithInfo(Conversation3 conversation, ApiError2 easyApiError) {
        SharePackage sharePackage;
        super.onSuccessWithInfo(conversation, easyApiError);
        ShareMessage3 shareMessage = this.shareRequest;
        // Nothing happens if either the conversation or the share package is missing, and the
        // extras flag is set only after both checks pass.
        if (conversation == null || (sharePackage = shareMessage.sharePackage) == null) {
            return;
        }
        sharePackage.extras.putBoolean("is_create_group_and_share", true);
        IInternalShareApi api = InternalShareApiHolder2.getApi();
        SharePanelService sharePanelService = api.getSharePanelService();
        IIMContactUtilService contactUtilService = ContactUtilServiceHolder.getContactUtilService();
        IMConversation imConversation = contactUtilService != null ? contactUtilService.getConversation(conversation) : null;
        // If the contact service is absent or cannot map the conversation, the flag stays set but
        // nothing is reported.
        if (imConversation == null) {
            return;
        }
        sharePanelService.reportShareSelection(sharePackage, ListUtils16.asList(new IMContact[]{imConversation}), shareMessage.reportSource, shareMessage.reportPanel);
    }
}
