/*
 * Popup callback for a group link opened from outside the app. On success it reads one query
 * parameter from the stored url and maps the popup metadata to panel view data. It then opens the
 * group invitation panel over the stored activity with out-of-app parameters and stores the sheet
 * in GroupInvitationImpl.sheetRef. Failure does nothing.
 */
package app.ui;

import com.bytedance.mt.protector.impl.UriProtector;
import com.ss.android.ugc.aweme.invitation.newdesign.fragment.GroupInvitationFragment;
import com.ss.android.ugc.aweme.publicgroup.data.model.GroupInvitePopupResponse;

public final class ExternalShareInviteCallback implements GroupInvitePopupCallback {
    public final String groupId;
    public final String shareToken;
    public final HostActivity activity;
    public final String url;

    @Override
    public final void onFail() {
    }

    @Override
    public final void onSuccess(GroupInvitePopupResponse groupInvitePopupResponse) {
        String str;
        String urlStr = this.url;
        // A malformed url or a missing parameter yields an empty aweme id.
        try {
            str = UriProtector.com_bytedance_mt_protector_impl_UriProtector_com_ss_android_ugc_aweme_lancet_UriLancet_getQueryParameter(UriProtector.parse(urlStr), "external_share_group_aweme_id");
            if (str == null) {
                str = "";
            }
        } catch (Throwable unused) {
            str = "";
        }
        JoinGroupPanelViewData panelViewData = GroupDisplayMetaMapper.toPanelViewData(groupInvitePopupResponse.popupMeta);
        GroupInvitationImpl groupInvitationImpl = GroupInvitationImpl.INSTANCE;
        String token = this.shareToken;
        String id = this.groupId;
        GroupInvitationPanelLauncher groupInvitationPanelLauncher = GroupInvitationFragment.eventCenter;
        HostActivity activity = this.activity;
        groupInvitationPanelLauncher.getClass();
        // The panel gets the share token and group id, a fixed link-page invite event, false for
        // the boolean argument and the extracted id; the final callback argument is null.
        GroupInvitationImpl.sheetRef = GroupInvitationPanelLauncher.showGroupInvitationPanel(activity, new OutAppParams(token, id, "notification_page", "open_app_pop_up", panelViewData, new JoinGroupEnterChatParams(true, 0, "notification_page", "open_app_pop_up", 52), JoinGroupSource.JOIN_NORMAL_URL_OR_QR_CODE, new InviteEventInfo("share_group_via", "invite_link_page", "share_link", 24), false, str, null));
    }

    /**
     * Constructor order: activity, url, share token, group id.
     */
    public ExternalShareInviteCallback(HostActivity hostActivity, String str, String str2, String str3) {
        this.url = str;
        this.shareToken = str2;
        this.groupId = str3;
        this.activity = hostActivity;
    }
}
