/*
 * Full-screen reward ad popup that offers three exits. The keep-watching text and the close icon
 * both dismiss it, resume the controller and log a draw_ad close event, labelled keep_watching or
 * popup_window. The back-to-games text marks the task not completed, exits the controller and logs
 * back_to_games. The controller and host are not set by the constructor, and while they are null
 * those steps are skipped.
 */
package app.ui;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.HashMap;

public final class RewardAdPopup extends ScenePopupWindow implements View.OnClickListener {
    public TextView keepWatchingView;
    public TextView backToGamesView;
    public TextView titleView;
    public TextView descriptionView;
    /**
     * Not set by the constructor; while it is null, resume, task completion and exit are skipped.
     */
    public RewardAdController rewardAdController;
    /**
     * Not set by the constructor; while it is null no event is logged and taskCompleted receives
     * null params.
     */
    public RewardAdHost rewardAdHost;

    public RewardAdPopup(Context context) {
        super(context);
        setContentView(ViewUtils5.inflate(ViewUtils5.getLayoutInflater(context), R.layout.ceb, null, false));
        // -1 is MATCH_PARENT, so the popup fills the window in both directions.
        setWidth(-1);
        setHeight(-1);
        // Without clipping, the popup may extend beyond the screen bounds.
        setClippingEnabled(false);
        // Colour 0 is fully transparent, so only the inflated layout is visible.
        setBackgroundDrawable(new ColorDrawable(0));
        TextView textView = (TextView) getContentView().findViewById(R.id.sub);
        ViewUtils5.setClickListener(textView, this);
        this.keepWatchingView = textView;
        TextView textView2 = (TextView) getContentView().findViewById(R.id.sua);
        ViewUtils5.setClickListener(textView2, this);
        this.backToGamesView = textView2;
        TuxIconView tuxIconView = (TuxIconView) getContentView().findViewById(R.id.su9);
        // The icon view may be absent from the layout. Its drawable and click handling are then
        // skipped, and only the two text views handle clicks.
        if (tuxIconView != null) {
            IconDrawableBuilder iconDrawableBuilder = new IconDrawableBuilder();
            iconDrawableBuilder.iconRes = R.raw.icon_x_mark;
            tuxIconView.setImageDrawable(iconDrawableBuilder.build(context));
            ViewUtils5.setIconClickListener(tuxIconView, this);
        }
        // No text is set on these two views in this class.
        this.titleView = (TextView) getContentView().findViewById(R.id.sud);
        this.descriptionView = (TextView) getContentView().findViewById(R.id.suc);
    }

    @Override
    public final void onClick(View view) {
        // A null view is ignored, and an id other than the three handled does nothing.
        if (view != null) {
            int id = view.getId();
            if (id == R.id.sub) {
                // Dismiss comes before resume, and the event is logged last.
                dismiss();
                RewardAdController rewardAdController = this.rewardAdController;
                if (rewardAdController != null) {
                    rewardAdController.resume();
                }
                RewardAdHost rewardAdHost = this.rewardAdHost;
                if (rewardAdHost != null) {
                    Object hostModel = rewardAdHost.getHostModel();
                    if (hostModel != null) {
                        RewardAdEvent adEvent = new RewardAdEvent("draw_ad", "close", "keep_watching", rewardAdHost.getCustomAdExtraDataParams());
                        rewardAdHost.trackEvent(adEvent, hostModel);
                    }
                }
            } else if (id == R.id.su9) {
                dismiss();
                RewardAdController rewardAdController = this.rewardAdController;
                if (rewardAdController != null) {
                    rewardAdController.resume();
                }
                RewardAdHost rewardAdHost = this.rewardAdHost;
                if (rewardAdHost != null) {
                    Object hostModel = rewardAdHost.getHostModel();
                    if (hostModel != null) {
                        RewardAdEvent adEvent = new RewardAdEvent("draw_ad", "close", "popup_window", rewardAdHost.getCustomAdExtraDataParams());
                        rewardAdHost.trackEvent(adEvent, hostModel);
                    }
                }
            } else if (id == R.id.sua) {
                // Unlike the other two branches, this one does not dismiss the popup.
                RewardAdHost rewardAdHost = this.rewardAdHost;
                HashMap customAdExtraDataParams = rewardAdHost != null ? rewardAdHost.getCustomAdExtraDataParams() : null;
                RewardAdController rewardAdController = this.rewardAdController;
                if (rewardAdController != null) {
                    // taskCompleted gets false and the host's params before exit(true) runs. The
                    // event is logged after both, with the params fetched again.
                    rewardAdController.taskCompleted(false, customAdExtraDataParams, null);
                }
                RewardAdController rewardAdController2 = this.rewardAdController;
                if (rewardAdController2 != null) {
                    rewardAdController2.exit(true);
                }
                RewardAdHost rewardAdHost2 = this.rewardAdHost;
                if (rewardAdHost2 != null) {
                    Object hostModel = rewardAdHost2.getHostModel();
                    if (hostModel != null) {
                        RewardAdEvent adEvent = new RewardAdEvent("draw_ad", "close", "back_to_games", rewardAdHost2.getCustomAdExtraDataParams());
                        rewardAdHost2.trackEvent(adEvent, hostModel);
                    }
                }
            }
        }
    }
}
