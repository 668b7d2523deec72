/*
 * Result callback for an ExpandEntity. On success it may show a role-specific toast, then reports
 * the entity's pending task to the settings-page enter hook and clears the pending state. On error
 * it reports the pending task to the error hook and keeps the pending state. Position-identity
 * changes are ignored.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.playentity.ExpandEntity;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.android.livesdk.util.PlayEntityUtilKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class ExpandEntityCallback implements ZoomCallback3 {
    public final boolean isAnchor;
    public final ExpandEntity entity;

    public ExpandEntityCallback(boolean isAnchor, ExpandEntity expandEntity) {
        this.isAnchor = isAnchor;
        this.entity = expandEntity;
    }

    @Override
    public final void onPosIdentitiesChanged(List<PosIdentity> list, Function1<? super PosIdentity, Unit> function1) {
    }

    @Override
    public final void onSuccess(String message) {
        // The toast appears only when the current user passes canInviteUser, and anchor and
        // non-anchor users get different string resources.
        if (MultiGuestUtilKt.canInviteUser(UserService.getInstance().user().getCurrentUser())) {
            if (this.isAnchor) {
                ToastUtils.showToastRes(R.string.oy1);
            } else {
                ToastUtils.showToastRes(R.string.oxz);
            }
        }
        // Pending state is cleared after the settings-page callback is considered.
        ExpandEntity expandEntity = this.entity;
        PlaybookTask taskInfo = expandEntity.pendingEntity;
        // With no pending task there is nothing to report, but the pending state is still cleared,
        // as it is after a report.
        if (taskInfo == null) {
            this.entity.clearPending();
            return;
        }
        PlayEntityUtilKt.callbackSettingPageEnter(
                expandEntity, "", taskInfo, expandEntity.pendingElement, true, false
        );
        this.entity.clearPending();
    }

    @Override
    public final void onError(int errorCode, String errorType, String errorMessage, Throwable throwable) {
        ExpandEntity expandEntity = this.entity;
        PlaybookTask taskInfo = expandEntity.pendingEntity;
        // Unlike onSuccess, this path leaves the pending state in place whether or not a task
        // exists.
        if (taskInfo == null) {
            return;
        }
        PlayEntityUtilKt.callbackSettingPageError(expandEntity, taskInfo, expandEntity.pendingElement, errorMessage, errorCode, 8);
    }
}
