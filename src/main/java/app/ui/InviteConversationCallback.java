/*
 * When a conversation is chosen, opens the contact selector with a live invite-group config built
 * from the host context, the stored build params and that conversation's id.
 */
package app.ui;

import android.content.Context;

public final class InviteConversationCallback implements OnResultListener {
    public final Context hostContext;
    public final CreatorGroupBuildParam buildParams;

    /**
     * Cancelling does nothing, and no selector opens.
     */
    @Override
    public final void onCancel() {
    }

    @Override
    public final void onResult(Conversation3 conversation) {
        // The entry source and method are read straight from buildParams, so it must be non-null
        // here or this call throws.
        Context context = this.hostContext;
        LiveSelectInviteGroupTemplateConfig liveSelectInviteGroupTemplateConfig = new LiveSelectInviteGroupTemplateConfig(context, this.buildParams.getEnterFrom(), this.buildParams.getEnterMethod(), this.buildParams, conversation.getConversationId());
        ContactSelectorLauncher.INSTANCE.getClass();
        ContactSelectorLauncher.show(context, liveSelectInviteGroupTemplateConfig);
    }

    public InviteConversationCallback(Context context, CreatorGroupBuildParam creatorGroupBuildParam) {
        this.hostContext = context;
        this.buildParams = creatorGroupBuildParam;
    }
}
