/*
 * Converts group metadata from invitations, previews and popups into the JoinGroupInfo and
 * JoinGroupPanelViewData the join panel uses, and offers a helper that sets a TextView's text on
 * the main thread. toPopupData builds on toGroupInfo, while toPreviewData copies the same eleven
 * fields itself from a preview object.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import com.ss.android.ugc.aweme.publicgroup.data.GroupForInvitation;
import com.ss.android.ugc.aweme.publicgroup.data.GroupForPreview;
import com.ss.android.ugc.aweme.publicgroup.data.GroupPreviewDisplayMeta;
import com.ss.android.ugc.aweme.publicgroup.data.PopupDisplayMeta;

public final class GroupDisplayMetaMapper {
    /**
     * view must be a TextView; the cast runs inside the posted task, so a wrong type fails later
     * on the main thread rather than at the call.
     */
    public static final void postToView(final View view, final String str) {
        MainThreadUtils.post(() -> ((TextView) view).setText(str));
    }

    /**
     * Copies eleven fields positionally, so their order must match JoinGroupInfo's constructor
     * parameters.
     */
    public static final JoinGroupInfo toGroupInfo(GroupForInvitation groupForInvitation) {
        return new JoinGroupInfo(groupForInvitation.convShortId, groupForInvitation.groupName, groupForInvitation.avatarUrl, groupForInvitation.groupSize, groupForInvitation.groupMemberLimit, groupForInvitation.groupDesc, groupForInvitation.groupOwnerId, groupForInvitation.groupOwnerName, groupForInvitation.needApproval, groupForInvitation.auditQuestion, groupForInvitation.effectiveConfig);
    }

    public static final JoinGroupPanelViewData toPreviewData(GroupPreviewDisplayMeta groupPreviewDisplayMeta) {
        JoinGroupInfo groupInfo;
        GroupForPreview groupForPreview = groupPreviewDisplayMeta.groupInfo;
        // A missing preview group gives a JoinGroupInfo built with 0 instead of failing, so the
        // panel still gets data.
        if (groupForPreview == null) {
            groupInfo = new JoinGroupInfo(0);
        } else {
            groupInfo = new JoinGroupInfo(groupForPreview.convShortId, groupForPreview.groupName, groupForPreview.avatarUrl, groupForPreview.groupSize, groupForPreview.groupMemberLimit, groupForPreview.groupDesc, groupForPreview.groupOwnerId, groupForPreview.groupOwnerName, groupForPreview.needApproval, groupForPreview.auditQuestion, groupForPreview.effectiveConfig);
        }
        // Preview data carries no invitation, so that slot is null; status, checks and tracking
        // come from the meta object.
        return new JoinGroupPanelViewData(groupInfo, groupPreviewDisplayMeta.userGroupStatus, groupPreviewDisplayMeta.checkResults, null, groupPreviewDisplayMeta.eventTracking);
    }

    public static final JoinGroupPanelViewData toPopupData(PopupDisplayMeta popupDisplayMeta) {
        // groupInfo must be non-null here, because toGroupInfo reads its fields with no null
        // check, unlike the preview path.
        return new JoinGroupPanelViewData(toGroupInfo(popupDisplayMeta.groupInfo), popupDisplayMeta.userGroupStatus, popupDisplayMeta.checkResults, popupDisplayMeta.groupInvitation, popupDisplayMeta.eventTracking);
    }
}
