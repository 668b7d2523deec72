/*
 * Opens the host's notification tip dialog for the anchor shown on the privilege detail page when
 * the view is clicked. It reads three pieces of fragment state: the entry parameters, the source
 * type and the loaded detail response. It stops early in preview mode, and does nothing when the
 * detail data or its anchor is null. The anchor's follow status may be rewritten on the shared
 * User object before the dialog reads it.
 */
package app.ui;

import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.comp.impl.pgcsubscription.business.foundation.privilegepage.fragment.AbsPrivilegeDetailBaseFragment;
import com.bytedance.android.livesdkapi.host.IHostAction;

import webcast.api.pgc_sub.PGCGetSubPrivilegeDetailResponse;

public final class PgcPrivilegeDetailClickListener implements View.OnClickListener {
    public final AbsPrivilegeDetailBaseFragment fragment;

    public PgcPrivilegeDetailClickListener(AbsPrivilegeDetailBaseFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        PrivilegeDetailPageInitParam param = this.fragment.privilegeEntryInfo;
        // A null entry parameter counts as not being in preview mode, so the click goes on.
        if (param != null) {
            if (param.isPreviewMode()) {
                 return;
            }
        }

        Integer sourceType = this.fragment.sourceType;
        // A missing source type is passed to the dialog as 0.
        int sourceTypeInt = sourceType != null ? sourceType.intValue() : 0;
        
        PGCGetSubPrivilegeDetailResponse.Data data = this.fragment.detailData;
        if (data != null) {
             User anchor = data.anchorDetail;
             if (anchor != null) {
                 // These tracking fields travel with the dialog call. The anchor id is sent here
                 // and also as its own argument.
                 ParamHolder params = new ParamHolder();
                 params.anchorId = String.valueOf(anchor.getId());
                 params.enterFrom = "native_privilege_page";
                 params.enterMethod = "live_cell";
                 
                 // Changes the anchor's follow info in place. A status of 3 becomes 0 for this
                 // dialog and for anything else holding the same User.
                 if ((int) anchor.getFollowInfo().getFollowStatus() == 3) {
                     anchor.getFollowInfo().setFollowStatus(0L);
                 }

                 IHostAction hostAction = ServiceLocator26.getService(IHostAction.class);
                 // Read after the reset, so a status of 3 reaches the dialog as 0.
                 int followStatus = (int) anchor.getFollowInfo().getFollowStatus();
                 String displayName = UserNameFormatter.formatDisplayName(anchor);
                 String anchorId = String.valueOf(anchor.getId());
                 String subtitle = UserNameFormatter.formatSubtitle(anchor);
                 String secUid = anchor.getSecUid();
                 String dummyString = ""; 
                 
                 // The listener is given the same fragment, so the dialog's result can be reported
                 // back to this page.
                 hostAction.showNotificationTipDialog(followStatus, displayName, anchorId, subtitle, secUid, sourceTypeInt, this.fragment.getView(), dummyString, params, true, new TabPositionListener(this.fragment));
             }
        }
    }
}
