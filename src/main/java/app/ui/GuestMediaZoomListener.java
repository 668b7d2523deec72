/*
 * Handles the outcome of a zoom request made from GuestMediaManageFragment. Both outcomes log a
 * zoom step under the same tag and dismiss the dialog given at construction when there is one. On
 * success, performClick is triggered on the fragment's zoom button. On failure, the error is
 * reported with the stored zoom state and, if the fragment has a zoom service, passed along with
 * context, data channel and current user to the shared zoom-error handler.
 */
package app.ui;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

import com.bytedance.android.live.base.model.user.User;
import com.bytedance.android.live.design.app.LiveDialog;
import com.bytedance.android.live.liveinteract.multiguestv3.main.media.guest.previewv1.GuestMediaManageFragment;
import com.bytedance.android.livesdk.userservice.UserService;
import com.bytedance.ies.sdk.datachannel.DataChannel;

import java.util.List;
import java.util.Map;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import alrelin.linkmic.common.PosIdentity;

public final class GuestMediaZoomListener implements ZoomCallback3 {
    public final DialogInterface $dialog;
    public final GuestMediaManageFragment $fragment;
    public final String $zoomState;

    /**
     * Identity lists are ignored and the callback passed in is never invoked.
     */
    @Override
    public final void onIdentities(List<PosIdentity> list, Function1<? super PosIdentity, Unit> function1) {
    }

    public GuestMediaZoomListener(GuestMediaManageFragment guestMediaManageFragment, LiveDialog liveDialog, String str) {
        this.$fragment = guestMediaManageFragment;
        this.$dialog = liveDialog;
        this.$zoomState = str;
    }

    @Override
    public final void onZoomSuccess(String str) {
        Logger24 logger = LiveLogger2.getInstance();
        Map mutableMapOf = Common2.mutableMapOf(new Pair<>("action", "zoom"), new Pair<>("step", "zoomSuccess"));
        logger.log("Zoom/GuestMediaManageFragment", mutableMapOf);
        DialogInterface dialogInterface = this.$dialog;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        View zoomButton = this.$fragment.zoomButton;
        if (zoomButton != null) {
            // performClick runs the button's click listener as if it were tapped; nothing happens
            // when the view is null.
            zoomButton.performClick();
        }
    }

    @Override
    public final void onZoomFail(int i, String str, String str2, Throwable th) {
        // The first string argument is not used here; the second is sent as the error message.
        FunctionCallTracker.reportFunctionCall(i, "zoom", this.$zoomState, 0L, "guest", "http_fail", str2);
        Logger24 logger = LiveLogger2.getInstance();
        // A null throwable is logged as a null message rather than being left out.
        Map mutableMapOf = Common2.mutableMapOf(new Pair<>("action", "zoom"), new Pair<>("step", "zoomFail"), new Pair<>("errorCode", Integer.valueOf(i)), new Pair<>("errorMessage", str2), new Pair<>("throwable", th != null ? th.getMessage() : null));
        logger.log("Zoom/GuestMediaManageFragment", mutableMapOf);
        DialogInterface dialogInterface = this.$dialog;
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        if (this.$fragment.mZoomService != null) {
            Integer valueOf = Integer.valueOf(i);
            GuestMediaManageFragment guestMediaManageFragment = this.$fragment;
            Context context = guestMediaManageFragment.getContext();
            DataChannel dataChannel = this.$fragment.dataChannel;
            User user = UserService.getInstance().user().getCurrentUser();
            ChannelUtil2.handleZoomError(valueOf, str2, th, context, dataChannel, user);
        }
    }
}
