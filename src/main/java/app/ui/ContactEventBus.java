/*
 * Static helpers that report the activity status of IM contacts through the ActivityStatusGate
 * from the share manager. Each method returns at once on null params and otherwise changes the
 * params object it is given before passing it on. reportContactPosition and reportContactEvent
 * fill in active, userId and conversationId from the contact. The first also sets the adapter
 * position and calls trackEnter; the second calls send with the status repository from
 * ServiceLocator15. trackEnterSource and reportContactClick pass the params on unchanged. A user
 * counts as active if it is the current user, otherwise by its own flag; a conversation uses its
 * own flag.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.im.contacts.api.model.IMContact;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMConversation;
import com.ss.android.ugc.aweme.im.contacts.api.model.IMUser;

public final class ContactEventBus {
    public static final void trackEnterSource(ActivityStatusParams activityStatusParams) {
        if (activityStatusParams == null) {
            return;
        }
        IMAlveVexApi.instance.getClass();
        ShareManagerHolder.getManager().getGate();
        ActivityStatusGate.trackEnter(activityStatusParams);
    }

    public static final void reportContactPosition(RecyclerView.ViewHolder viewHolder, IMContact iMContact, ActivityStatusParams activityStatusParams) {
        // -1 is RecyclerView's NO_POSITION, returned when the holder has no bound adapter
        // position, so nothing is tracked then.
        if (activityStatusParams == null || viewHolder.getBindingAdapterPosition() == -1) {
            return;
        }
        if (iMContact instanceof IMUser) {
            IMAlveVexApi.instance.getClass();
            ShareManagerHolder.getManager().getGate();
            IMUser iMUser = (IMUser) iMContact;
            // The current user counts as active whatever the user's own flag says.
            activityStatusParams.active = CurrentUserChecker.isCurrentUser(iMUser.getUid()) ? true : iMUser.isActive();
            activityStatusParams.userId = iMUser.getUid();
            // The same params object can be passed again for another contact, so the unused id is
            // cleared; otherwise a value left over from a conversation would be reported with this
            // user.
            activityStatusParams.conversationId = null;
            activityStatusParams.position = viewHolder.getBindingAdapterPosition();
            ActivityStatusGate.trackEnter(activityStatusParams);
            return;
        }
        // Contacts of any other type fall through and nothing is reported.
        if (iMContact instanceof IMConversation) {
            IMAlveVexApi.instance.getClass();
            ShareManagerHolder.getManager().getGate();
            IMConversation iMConversation = (IMConversation) iMContact;
            activityStatusParams.active = iMConversation.isActive();
            // The user id is cleared for the same reason the conversation id is cleared in the
            // user branch.
            activityStatusParams.userId = null;
            activityStatusParams.conversationId = iMConversation.getConversationId();
            activityStatusParams.position = viewHolder.getBindingAdapterPosition();
            ActivityStatusGate.trackEnter(activityStatusParams);
        }
    }

    public static final void reportContactClick(ActivityStatusParams activityStatusParams) {
        if (activityStatusParams == null) {
            return;
        }
        IMAlveVexApi.instance.getClass();
        // The params are sent as they arrive, with no contact fields filled in.
        ShareManagerHolder.getManager().getGate().send(activityStatusParams, false, ServiceLocator15.instance.getStatusRepo());
    }

    /**
     * Fills the fields the same way as reportContactPosition, without the position, and then calls
     * send instead of trackEnter.
     */
    public static final void reportContactEvent(IMContact iMContact, ActivityStatusParams activityStatusParams) {
        if (activityStatusParams == null) {
            return;
        }
        if (iMContact instanceof IMUser) {
            IMAlveVexApi.instance.getClass();
            ActivityStatusGate gate = ShareManagerHolder.getManager().getGate();
            IMUser iMUser = (IMUser) iMContact;
            activityStatusParams.active = CurrentUserChecker.isCurrentUser(iMUser.getUid()) ? true : iMUser.isActive();
            activityStatusParams.userId = iMUser.getUid();
            activityStatusParams.conversationId = null;
            gate.send(activityStatusParams, false, ServiceLocator15.instance.getStatusRepo());
            return;
        }
        if (iMContact instanceof IMConversation) {
            IMAlveVexApi.instance.getClass();
            ActivityStatusGate gate2 = ShareManagerHolder.getManager().getGate();
            IMConversation iMConversation = (IMConversation) iMContact;
            activityStatusParams.active = iMConversation.isActive();
            activityStatusParams.userId = null;
            activityStatusParams.conversationId = iMConversation.getConversationId();
            gate2.send(activityStatusParams, false, ServiceLocator15.instance.getStatusRepo());
        }
    }
}
