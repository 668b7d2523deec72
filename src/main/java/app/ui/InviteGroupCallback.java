/*
 * Handles a finished group request by opening the contact selector with a live invite config for
 * the returned conversation. It turns the member ids into strings and works out how many member
 * slots remain. When the build params give no entry source or method it fills in defaults, and it
 * builds invite tabs from the params' invite types and time range plus the start time. A null
 * result or any error leaves the screen unchanged.
 */
package app.ui;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Callback for group invite operations.
 */
public final class InviteGroupCallback implements ContentUpdateCallback {
    public final String mentionKey;
    public final Context hostContext;
    public final CreatorGroupBuildParam buildParams;
    public final long startTime;

    @Override
    public final void onSuccess(Object obj) {
        Conversation3 conversation = (Conversation3) obj;
        // A null conversation ends the call without opening anything.
        if (conversation != null) {
            List<String> list;
            List<Long> memberIds = conversation.getMemberIds();
            // A null id list is treated as empty, so the whole capacity counts as free.
            if (memberIds != null) {
                List<String> arrayList = new ArrayList<>();
                for (Long mid : memberIds) {
                    String mStr = mid.toString();
                    if (mStr != null) arrayList.add(mStr);
                }
                list = arrayList;
            } else {
                list = EmptyList2.INSTANCE;
            }

            // Remaining slots: capacity minus current members, never below zero
            int memberCount = ConfigManager3.getConversationService().getMemberCapacity(conversation) - list.size();
            // Example: a capacity of 500 with 3 members gives 497, and a capacity of 2 with 5
            // members gives -3, which is clamped to 0 here.
            if (memberCount < 0) memberCount = 0;

            ConversationMemberRepo convRepo = ConfigManager3.getMemberRepo();
            NullableUnboxing.unboxIntOrZero(
                convRepo != null ? Integer.valueOf(convRepo.indexOfMention(Long.valueOf(CurrentUserHelperKt.getCurrentUserId()), mentionKey)) : null
            );

            // With no build params, or no value in them, the source falls back to "chat" and the
            // method below falls back to "new_group_chat".
            String enterFrom = this.buildParams != null ? this.buildParams.getEnterFrom() : null;
            if (enterFrom == null) enterFrom = "chat";

            String enterMethod = this.buildParams != null ? this.buildParams.getEnterMethod() : null;
            if (enterMethod == null) enterMethod = "new_group_chat";

            // Without build params both of these stay null and are passed to the tab builder as
            // null.
            List<Integer> invitationTypes = this.buildParams != null ? this.buildParams.getInviteTypeList() : null;
            Integer invitationValidTime = this.buildParams != null ? this.buildParams.getTimeRange() : null;

            List<LiveInviteTabInfo> tabInfoList = InviteTabHelper.buildTabInfos(invitationTypes, this.startTime, invitationValidTime, null, null);
            EmptyStatusInfo emptyStateText = ContactSelectorUtils.buildEmptyStateText();
            // The config carries the member id strings and the clamped slot count next to the
            // mention key and the built tabs.
            LiveInviteTemplateConfig newConfig = new LiveInviteTemplateConfig(
                this.hostContext,
                enterFrom,
                enterMethod,
                this.mentionKey,
                list,
                memberCount,
                tabInfoList,
                emptyStateText,
                true,
                true,
                true,
                CreationPosition.TOP,
                null,
                null,
                null
            );
            ContactSelectorLauncher.INSTANCE.getClass();
            ContactSelectorLauncher.show(this.hostContext, newConfig);
        }
    }

    /**
     * Errors are ignored, and no selector opens.
     */
    @Override
    public final void onError(ApiError2 apiError2) {

    }

    /**
     * The arguments come in a different order from the fields: start time first, mention key last.
     */
    public InviteGroupCallback(long startTimeMillis, Context context, CreatorGroupBuildParam params, String str) {
        this.mentionKey = str;
        this.hostContext = context;
        this.buildParams = params;
        this.startTime = startTimeMillis;
    }

}
