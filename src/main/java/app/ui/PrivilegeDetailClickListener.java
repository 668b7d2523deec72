/*
 * Click listener for an entry in the privilege page's sub-only video section. It builds an open
 * request for the held user and position, finds the activity from the holder's item view, and asks
 * SubOnlyVideoSheetHelper to show the content list sheet. The sheet is sized from the screen
 * height and passed the holder's callback.
 */
package app.ui;

import android.view.View;

import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdkapi.subscribe.subonlyvideo.SubOnlyVideoOpenParams;

public final class PrivilegeDetailClickListener implements View.OnClickListener {
    public final User user;
    public final int position;
    public final SubOnlyVideoHolder holder;

    public PrivilegeDetailClickListener(User u, int pos, SubOnlyVideoHolder h) {
        this.user = u;
        this.position = pos;
        this.holder = h;
    }

    @Override
    public final void onClick(View v) {
        EventRequest request = new EventRequest(
                PageType.SUB_ONLY_VIDEO_PAGE, ActionType.OPEN,
                "sub_privilege_page", user, Boolean.TRUE, position,
                new SubOnlyVideoOpenParams("privilege_page_sov_section", SubOnlyVideoSource.PRIVILEGE_PAGE, position), 32);
        FragmentActivity activity = TuxDialogHelper.findActivity(holder.itemView.getContext());
        // With no activity the manager is null, and the helper then creates the list fragment but
        // never shows the sheet.
        FragmentManager fm = activity != null ? activity.getSupportFragmentManager() : null;
        SubOnlyVideoSheetHelper.showSubOnlyVideoSheet(fm, request,
                UserService.getInstance().user().getCurrentUser(),
                ScreenUtils.getScreenHeight(holder.itemView.getContext()), holder.callback);
    }
}
