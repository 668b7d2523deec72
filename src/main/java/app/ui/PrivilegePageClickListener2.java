/*
 * Click handler that builds an in-app scheme URI for the privilege_page route. It fills the query
 * parameters from the held PackageUiState and passes the parsed URI to the action handler service
 * with the application context.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.actionhandler.IActionHandlerService;
import com.bytedance.mt.protector.impl.UriProtector;

public final class PrivilegePageClickListener2 implements View.OnClickListener {
    public final PackageUiState info;

    public PrivilegePageClickListener2(PackageUiState info) {
        this.info = info;
    }

    @Override
    public final void onClick(View view) {
        EventBuilder7 eventBuilder7 = new EventBuilder7("sslocal://webcast_subscribe/privilege_page");
        eventBuilder7.addParam("is_sheet", "1");
        PackageDetail pageInfo;
        String groupId;
        // If info, pageInfo or groupId is null, the group id is an empty string.
        if (this.info == null || (pageInfo = this.info.pageInfo) == null || (groupId = pageInfo.groupId) == null) {
            groupId = "";
        }
        eventBuilder7.addParam("group_id", groupId);
        String secAnchorId = "";
        if (this.info != null) {
            PackageDetail packageDetail = this.info.pageInfo;
            // sec_anchor_id defaults to an empty string when info, pageInfo or secUid is missing.
            if (packageDetail != null && packageDetail.secUid != null) {
                secAnchorId = packageDetail.secUid;
            }
        }
        eventBuilder7.addParam("sec_anchor_id", secAnchorId);
        String anchorId;
        // A missing anchor id becomes "0" rather than empty, unlike the group and secure ids.
        if (this.info == null || (pageInfo = this.info.pageInfo) == null || (anchorId = pageInfo.anchorId) == null) {
            anchorId = "0";
        }
        eventBuilder7.addParam("anchor_id", anchorId);
        // show_entrance is left null, not empty, when info or pageInfo is absent.
        String showEntrance = null;
        if (this.info != null && this.info.pageInfo != null) {
            showEntrance = this.info.pageInfo.showEntrance;
        }
        eventBuilder7.addParam("show_entrance", showEntrance);
        // previous_page and is_sheet are constants, set regardless of info.
        eventBuilder7.addParam("previous_page", "package_page_new");
        ServiceLocator12.getService(IActionHandlerService.class).handle(BooleanUtils.getAppContext(), UriProtector.parse(eventBuilder7.build()));
    }
}
