/*
 * Drives the fragment side of creating a group with invites. onStart turns on loading.
 * onConversationReady records the new conversation, caches the invite details in Keva for scene
 * restore, posts an auto-join and opens the success sheet. onSuccess runs the create callback,
 * posts the auto-join if still pending, and sends the add-members request after marking, flushing
 * and committing the reporter. onError calls the create callback with null and reports the error.
 * The dissolved checks read the conversation stored by onConversationReady, and loading stays on
 * for a dissolved group.
 */
package app.ui;

import app.runnable.LazyRunnable;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.bytedance.keva.Keva;
import com.bytedance.mt.protector.impl.GsonProtectorUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class InviteFragmentCallback implements InviteCallback4 {
    public final CreateGroupRecommendPresenter state;
    public final Fragment fragment;
    public final List<String> inviteeIds;
    public final InviteEventInfo inviteEventInfo;
    public final ButtonState5 tracker;
    /**
     * Guards the auto-join so that it is posted at most once across onConversationReady and
     * onSuccess.
     */
    private boolean joinPosted;

    public InviteFragmentCallback(CreateGroupRecommendPresenter state, Fragment fragment, List<String> inviteeIds, InviteEventInfo inviteEventInfo, ButtonState5 tracker) {
        this.state = state;
        this.fragment = fragment;
        this.inviteeIds = inviteeIds;
        this.inviteEventInfo = inviteEventInfo;
        this.tracker = tracker;
    }

    @Override
    public void onStart() {
        InviteUiHelper.setLoading(state.template, tracker.type, true);
    }

    @Override
    public void onConversationReady(Conversation3 conversation) {
        // Stored first because the dissolved checks in onSuccess and onError read this field.
        state.createdConversation = conversation;
        String convId = conversation.getConversationId();
        String groupType = state.groupType.getValue();
        List<String> idStrings = inviteeIds;
        ArrayList<Long> userIds = new ArrayList<>();
        // Ids that do not parse as longs are dropped; ["12", "x"] gives [12].
        for (String str : idStrings) {
            Long longVal = NumberParsingJvm.parseLongOrNull(str);
            if (longVal != null) {
                userIds.add(longVal);
            }
        }
        InviteEventInfo extConfig = inviteEventInfo;
        JoinGroupSource jgsProvider = (JoinGroupSource) state.joinSourceProvider.getValue();
        // The cache entry is written only for a non-empty conversation id and a user id list that
        // passes the validity check. A null store skips the write.
        if (convId.length() > 0 && ConversationIdUtils.isValidIdList(userIds)) {
            // The join source value is null when the provider holds no source.
            InviteUserCacheWrapper userRef = new InviteUserCacheWrapper(convId, groupType, userIds, extConfig, jgsProvider != null ? jgsProvider.getValue() : null);
            String cacheJson = GsonProtectorUtils.toJson(GsonHolder13.GSON, userRef);
            Keva store = SceneRestoreManager.getKeva();
            if (store != null) {
                // Stored under a key derived from the conversation id.
                store.storeString(SceneRestoreManager.inviteActionKey(convId), cacheJson);
            }
        }
        if (state.autoJoin && !joinPosted) {
            joinPosted = true;
            Context sceneCtx = fragment.getContext();
            // The fragment's context is read now, but the join runs later when the main thread
            // takes the posted runnable.
            LazyRunnable joinRunnable = new LazyRunnable(sceneCtx, conversation, state, 5);
            MainThreadUtils2.post(joinRunnable);
        }
        ContactSelectorContract ui = state.navigation.contract;
        if (ui != null) {
            ui.navigateTo(SuccessSheetState.INSTANCE, null);
        }
    }

    @Override
    public void onError(ApiError2 error) {
        // The create callback receives null here, unlike onSuccess, which passes the conversation.
        Function1<Conversation3, Unit> errorCb = state.createCallback;
        if (errorCb != null) {
            errorCb.invoke(null);
        }
        IMGroupService service = GroupChatServiceFactory.getGroupChatApi();
        service.reportError(error);
        // Loading is turned off only when the stored conversation is not dissolved.
        if (!GroupStatusChecker.isGroupDissolved(state.createdConversation)) {
            InviteUiHelper.setLoading(state.template, tracker.type, false);
        }
    }

    @Override
    public void onSuccess(Conversation3 conversation) {
        Function1<Conversation3, Unit> successCb = state.createCallback;
        if (successCb != null) {
            successCb.invoke(conversation);
        }
        // Posts the auto-join only if onConversationReady has not already done so and the stored
        // conversation is not dissolved.
        if (state.autoJoin && !joinPosted && !GroupStatusChecker.isGroupDissolved(state.createdConversation)) {
            joinPosted = true;
            Context ctx = fragment.getContext();
            MainThreadUtils2.post(new LazyRunnable(ctx, conversation, state, 5));
        }
        // With no invitees, the reporter calls and the add-members request are skipped entirely.
        if (!inviteeIds.isEmpty()) {
            List<String> inputIds = inviteeIds;
            List<Long> parsedIds = new ArrayList<>();
            for (String rawId : inputIds) {
                Long longId = NumberParsingJvm.parseLongOrNull(rawId);
                if (longId != null) {
                    parsedIds.add(longId);
                }
            }
            String targetId = conversation.getConversationId();
            InviteEventInfo inviteInfo = inviteEventInfo;
            IMGroupService chatService = GroupChatServiceFactory.getGroupChatApi();
            ImEventTracker4 eventTracker = chatService.getReporter();
            String enterFrom = state.template.getFactory().getStateHandler().getEnterFrom();
            // The reporter is marked with the conversation and the enter-from value, then flushed,
            // then committed, each through a fresh service lookup, before the request is sent.
            eventTracker.markConversation(targetId, enterFrom);

            IMGroupService chatServiceRetry = GroupChatServiceFactory.getGroupChatApi();
            ImEventTracker4 retryTracker = chatServiceRetry.getReporter();
            retryTracker.flush();

            IMGroupService chatServiceCommit = GroupChatServiceFactory.getGroupChatApi();
            ImEventTracker4 commitTracker = chatServiceCommit.getReporter();
            commitTracker.commit();

            HashMap<String, String> reqParams = GroupChatUtils.buildInviteParams(CurrentUserHelperKt.getCurrentUid(), "send_invite", inviteInfo, (JoinGroupSource) state.joinSourceProvider.getValue(), 2);
            // The group type is added on top of the params built for the send_invite action.
            reqParams.put("a:group_type", state.groupType.getValue());

            AddMemberRequest memberRequest = new AddMemberRequest(targetId, parsedIds, reqParams, false, 112);
            GroupChatService7 svc = ServiceRegistry5.getService3();
            // Only ids that parsed as longs are sent; the result goes to FileSendCallback together
            // with the conversation id and state.
            svc.addMembers(memberRequest, new FileSendCallback(targetId, state, parsedIds));
        }
        // For a dissolved conversation, loading stays on and the success sheet is not opened.
        if (!GroupStatusChecker.isGroupDissolved(state.createdConversation)) {
            InviteUiHelper.setLoading(state.template, tracker.type, false);
            ContactSelectorContract ui = state.navigation.contract;
            if (ui != null) {
                ui.navigateTo(SuccessSheetState.INSTANCE, null);
            }
        }
    }
}
