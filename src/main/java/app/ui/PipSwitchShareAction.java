/*
 * Supplies the share-panel entry keyed pip_switch, handing both its ordering and its action to the
 * live IAP service reached through ServiceManager. The activity and DislikeRequestInfo given at
 * construction are passed to startLiveAction on a tap. getSortWeight asks the same service for the
 * weight of pip_switch. Both methods fall back quietly when either service is missing: the weight
 * becomes 0 and the tap does nothing.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class PipSwitchShareAction implements SharePanelItem {

    /**
     * Held for the life of this item and handed to startLiveAction, so the item keeps a strong
     * reference to the activity.
     */
    @NonNull
    public final Activity activity;

    /**
     * Passed unchanged to startLiveAction together with the activity.
     */
    @NonNull
    public final DislikeRequestInfo request;

    public PipSwitchShareAction(@NonNull Activity activity, @NonNull DislikeRequestInfo request) {
        this.activity = activity;
        this.request = request;
    }
    
    @NonNull
    @Override
    public String key() {
        return "pip_switch";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        // The title and icon use different resources: a stroke-style background-player resource
        // for the title and a note-on-video fill for the icon.
        return R.raw.icon_2pt_background_player_stroke;
    }

    @NonNull
    @Override
    public String label() {
        return "";
    }

    @RawRes
    @Override
    public int getIconRes() {
        return R.raw.icon_note_on_video_fill;
    }

    @NonNull
    @Override
    public ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        // Unlike the sibling entries, the weight is not a fixed resource; it is looked up from the
        // live service on every call.
        ILiveOuterService liveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        if (liveOuterService != null) {
            LiveIapService liveIapService = liveOuterService.getLiveIapService();
            if (liveIapService != null) {
                // Passes this item's own key, so the service returns the weight it assigns to
                // pip_switch.
                return liveIapService.sortWeightOf("pip_switch");
            }
        }
        // Fallback when the outer service or its IAP service is null; the panel then receives a
        // weight of 0.
        return 0;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        ILiveOuterService liveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        if (liveOuterService != null) {
            LiveIapService liveIapService = liveOuterService.getLiveIapService();
            if (liveIapService != null) {
                // Uses the same null-checked chain as getSortWeight; with either service missing,
                // the tap does nothing.
                liveIapService.startLiveAction(activity, request);
            }
        }
    }

    @Override
    public int getDisableState() {
        // Always 0, because enable() returns true in this final class.
        return !enable() ? 1 : 0;
    }

    @Override
    public void bindLabelView(TextView view) {
        SharePanelItemHelper.bindLabelView(this, view);
    }

    @Override
    public int resolveStyle(SharePanelParams params) {
        return SharePanelItemHelper.resolveStyle(params);
    }

    @Override
    public void bindItemView(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.bindItemView(this, view, baseSharePackage);
    }

    @Override
    public void onItemShown(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.onItemShown(this, view, baseSharePackage);
    }

    @Override
    public void handleClick(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.handleClick(context, baseSharePackage, this);
    }

    @Override
    public void onPanelDismissed() {}

    @Override
    public boolean isChecked() {
        return false;
    }

    @Override
    public int getTintColor() {
        return 0;
    }

    @Override
    public float getIconAlpha() {
        return -1.0F;
    }

    @Override
    public void onItemViewCreated(View view, BaseSharePackage baseSharePackage) {}

    @Override
    public void bindIcon(ImageView iconView, View itemView, int position) {}

    @Override
    public boolean dismissOnClick() {
        return true;
    }

    @Override
    public String getExtraKey() {
        return "";
    }

    @Override
    public void onShareFinished(Context context, BaseSharePackage baseSharePackage) {}

    @Override
    public void onExposed() {}

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public boolean showRedDot() {
        return false;
    }

    @Override
    public boolean isLocked() {
        return false;
    }

    @Override
    public boolean enable() {
        return true;
    }
}
