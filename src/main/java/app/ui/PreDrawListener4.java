/*
 * A pre-draw listener whose integer code picks one of two bodies, each casting target to a
 * particular fragment or dialog. Both bodies return false while the layout is not ready, which
 * cancels that frame and waits for the next pre-draw. Each one detaches and returns true once its
 * condition holds. Code 0 waits for a non-empty list with rows and then calls updateTopMargin.
 * Code 1 divides the free height of a bottom dialog into tenths and sets the avatar and switch
 * margins from them.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.navigation.TuxNavBar;
import com.ss.android.ugc.aweme.live.notification.ui.NotificationLiveBottomDialog;
import com.ss.android.ugc.aweme.relation.ffp.ui.RecFriendsEmptyFragment;
import com.ss.android.ugc.tiktok.lite.R;

public class PreDrawListener4 implements ViewTreeObserver.OnPreDrawListener {
    // selects which listener body runs in onPreDraw
    public final int type;
    public Object target;

    /**
     * Logs the list height, row count and status visibility on every pre-draw. It skips frames
     * until the height and rowCount are both positive, then calls updateTopMargin once and
     * detaches.
     */
    public static final boolean onPreDrawPowerList$lambda_0(PreDrawListener4 listener) {
        StringBuilderUtils.log(StringBuilderUtils.newBuilder().append("addOnPreDrawListener: powerList.height=").append(((RecFriendsEmptyFragment) listener.target).getPowerList().getHeight()).append(", numberOfChunks=").append(((RecFriendsEmptyFragment) listener.target).rowCount).append(" and statusView.visibility is ").append(((RecFriendsEmptyFragment) listener.target).getStatusView().getVisibility() == 0));
        // Returning false cancels this frame; the listener stays attached and is asked again on
        // the next pass.
        if (((RecFriendsEmptyFragment) listener.target).getPowerList().getHeight() <= 0 || ((RecFriendsEmptyFragment) listener.target).rowCount <= 0) {
            return false;
        }
        ((RecFriendsEmptyFragment) listener.target).updateTopMargin();
        ViewUtils5.removeOnPreDrawListener(((RecFriendsEmptyFragment) listener.target).getPowerList().getViewTreeObserver(), listener);
        return true;
    }

    public static final boolean onPreDrawNotification$lambda_0(PreDrawListener4 listener) {
        // i is the footer height left after the notify switch's height.
        int i = ((NotificationLiveBottomDialog) listener.target).getFooterContainer().getHeight() - ((NotificationLiveBottomDialog) listener.target).getNotifySwitch().getHeight();
        NotificationLiveBottomDialog dialog = (NotificationLiveBottomDialog) listener.target;
        // the subtitle and nav bar views are looked up once and cached on the dialog
        View subtitleView = dialog.subtitleText;
        View navBarView = null;
        if (subtitleView == null) {
            View root = dialog.getView();
            if (root != null) {
                subtitleView = root.findViewById(R.id.i0d);
            } else {
                subtitleView = null;
            }
            dialog.subtitleText = (TuxTextView) subtitleView;
        }
        // spaceLeft subtracts the span from the avatar's top to the subtitle's bottom; bottom then
        // subtracts the nav bar's bottom edge, and i2 is one tenth of that.
        int spaceLeft = i - (subtitleView.getBottom() - ((NotificationLiveBottomDialog) listener.target).getAvatarView().getTop());
        View navBar = dialog.navBar;
        if (navBar == null) {
            View root = dialog.getView();
            if (root != null) {
                navBarView = root.findViewById(R.id.i0u);
            }
            dialog.navBar = (TuxNavBar) navBarView;
            navBar = navBarView;
        }
        int bottom = spaceLeft - navBar.getBottom();
        // Example: footer 900, switch 100, subtitle bottom 300, avatar top 100 and nav bar bottom
        // 100 give i=800, spaceLeft=600, bottom=500 and i2=50. That makes the avatar top margin
        // 200 and both switch margins 150; integer division drops remainders.
        int i2 = bottom / 10;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) ((NotificationLiveBottomDialog) listener.target).getAvatarView().getLayoutParams();
        ViewGroup.MarginLayoutParams marginLayoutParams2 = (ViewGroup.MarginLayoutParams) ((NotificationLiveBottomDialog) listener.target).getNotifySwitch().getLayoutParams();
        ViewGroup.LayoutParams layoutParams = ((NotificationLiveBottomDialog) listener.target).getFooterContainer().getLayoutParams();
        // A footer taller than 73% of the screen width is capped at that height (1080 wide gives
        // 788) and the frame is skipped; margins wait for a later pass.
        if (((NotificationLiveBottomDialog) listener.target).getFooterContainer().getHeight() > ((int) (ViewVisibility4.getScreenWidth(((NotificationLiveBottomDialog) listener.target).getContext()) * 0.73d))) {
            layoutParams.height = (int) (ViewVisibility4.getScreenWidth(((NotificationLiveBottomDialog) listener.target).getContext()) * 0.73d);
            ViewUtils5.applyLayoutParams(((NotificationLiveBottomDialog) listener.target).getFooterContainer(), layoutParams);
        } else if (marginLayoutParams.topMargin == i2 * 4 && marginLayoutParams2.topMargin == i2 * 3 && marginLayoutParams2.bottomMargin == i2 * 3) {
            ViewUtils5.removeOnPreDrawListener(((NotificationLiveBottomDialog) listener.target).getContentLayout().getViewTreeObserver(), listener);
            return true;
        } else {
            // Otherwise the margins are written and the frame is skipped, so the next pre-draw
            // checks them against the new sizes.
            marginLayoutParams.topMargin = i2 * 4;
            marginLayoutParams2.bottomMargin = i2 * 3;
            marginLayoutParams2.topMargin = i2 * 3;
            ViewAttachTracker.refreshLayout(((NotificationLiveBottomDialog) listener.target).getAvatarView());
            ((NotificationLiveBottomDialog) listener.target).getAvatarView().setLayoutParams(marginLayoutParams);
            ViewUtils5.applyMarginLayoutParams(((NotificationLiveBottomDialog) listener.target).getNotifySwitch(), marginLayoutParams2);
        }
        return false;
    }

    public PreDrawListener4(Object obj, int i) {
        this.type = i;
        this.target = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.type) {
            case 0:
                boolean handledPowerList = onPreDrawPowerList$lambda_0(this);
                return handledPowerList;
            case 1:
                boolean handledNotification = onPreDrawNotification$lambda_0(this);
                return handledNotification;
            default:
                return false;
        }
    }
}
