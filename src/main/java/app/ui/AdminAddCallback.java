/*
 * Handles the result of a batch participant update that adds admins from the selected-member
 * sheet. Both outcomes first reset the main button through the presenter's navigation contract.
 * onError then hands the error to the shared error utilities. onResponse shows a toast with either
 * a count or a server message, moves to the success sheet and reports an admin_add_button event
 * with the member ids. The contract is read again before each step, so a null contract skips only
 * that step.
 */
package app.ui;

import com.bytedance.im.core.proto.BatchUpdateConversationParticipantResponseBody;
import com.ss.android.ugc.aweme.im.common.model.GroupCheckMsg;
import com.ss.android.ugc.aweme.im.service.analytics.IIMErrorUtils;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AdminAddCallback implements ResultCallback35 {
    public final SelectedMemberCountSheet presenter;
    public final List<String> memberIds;

    public AdminAddCallback(SelectedMemberCountSheet presenter, List<String> memberIds) {
        this.presenter = presenter;
        this.memberIds = memberIds;
    }

    @Override
    public void onSuccess(Object result) {
    }

    @Override
    public void onError(ApiError2 error) {
        ContactSelectorContract ui = presenter.navigation.contract;
        if (ui != null) {
            // Sends the same button update as onResponse, so both result paths leave the main
            // button in one state.
            ButtonStateUpdateEvent buttonUpdate = new ButtonStateUpdateEvent(ButtonStyle7.MAIN, null, null, Boolean.FALSE, 14);
            ui.submitItems(buttonUpdate, false);
        }

        IIMErrorUtils errUtils = ErrorUtilsProvider.getErrorUtils();
        if (errUtils != null) {
            ServiceLocator15 locator = ServiceLocator15.instance;
            // The locator is initialized before the application context is fetched for the
            // handler; a null error utility skips error handling without any message.
            locator.ensureInitialized();
            errUtils.handleError(AppContextProvider2.getContext(), error);
        }
    }

    @Override
    public void onResponse(Object response, ApiError2 error) {
        BatchUpdateConversationParticipantResponseBody body = (BatchUpdateConversationParticipantResponseBody) response;
        // A null body or a null success list counts as zero successes; three entries in
        // success_participants give 3, which fills the plural toast text.
        final int successCount = body != null && body.success_participants != null ? body.success_participants.size() : 0;

        ContactSelectorContract ui = presenter.navigation.contract;
        if (ui != null) {
            ButtonStateUpdateEvent buttonEvent = new ButtonStateUpdateEvent(ButtonStyle7.MAIN, null, null, Boolean.FALSE, 14);
            ui.submitItems(buttonEvent, false);
        }

        ContactSelectorContract uiFinal = presenter.navigation.contract;
        if (uiFinal != null) {
            HostActivity activity = uiFinal.getActivity();
            if (activity != null) {
                final String msg;
                // With no error the toast uses the plural resource and the success count. With an
                // error it shows the statusMsg parsed from the check message, and no toast appears
                // when that message is null.
                if (error == null) {
                    msg = ResourceHelper4.getQuantityTextFormatted(R.plurals.dw, successCount, String.valueOf(successCount));
                } else {
                    // A check message that cannot be parsed is treated as absent.
                    GroupCheckMsg checkMsg;
                    try {
                        checkMsg = (GroupCheckMsg) GsonUtils6.fromJson(GroupCheckMsg.class, error.getCheckMsg());
                    } catch (Throwable e) {
                        checkMsg = null;
                    }
                    msg = checkMsg != null ? checkMsg.getStatusMsg() : null;
                }
                if (msg != null) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setText(msg);
                    toast.setAutoDismiss(true);
                    toast.show();
                }
            }
        }

        ContactSelectorContract uiNav = presenter.navigation.contract;
        if (uiNav != null) {
            // The success sheet opens whether or not an error arrived, after any toast.
            uiNav.navigateTo(SuccessSheetState.INSTANCE, null);
        }

        ImEventTracker2 tracker = GroupChatServiceFactory.getGroupChatApi();
        int groupType = MemberRole2.ADMIN.getValue();
        List<String> targetMembers = memberIds;
        String conversationId = (String) presenter.conversationId.getValue();
        // A missing conversation id is reported as an empty string rather than null.
        String targetId = conversationId == null ? "" : conversationId;

        ServiceLocator15 locator = ServiceLocator15.instance;
        EventSender senderContext = locator.initAccountService();
        // The event carries the admin role value and the member ids given at construction, not
        // only the ids the server accepted.
        tracker.reportMembers("admin_add_button", groupType, targetMembers, targetId, senderContext);
    }
}
