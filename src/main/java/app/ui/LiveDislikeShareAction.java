/*
 * Supplies the share-panel entry that reports a dislike of a live session, sending the stored
 * DislikeRequestInfo to the live IAP service on a tap. Most members are final fixed values or
 * delegations to SharePanelItemHelper. Only getTitleRes, getPlatform, getSortWeight, onShareStart
 * and getExtraKey can be overridden, and SecondDislikeReasonAction replaces exactly those to show
 * one dislike reason per entry.
 */
package app.ui;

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

public class LiveDislikeShareAction implements SharePanelItem {

    /**
     * The request passed unchanged to dislikeLive. Subclasses receive the same object through this
     * constructor.
     */
    @NonNull
    public final DislikeRequestInfo request;

    public LiveDislikeShareAction(@NonNull DislikeRequestInfo request) {
        this.request = request;
    }

    @NonNull
    @Override
    public final String key() {
        return "live_dislike_action";
    }

    @RawRes
    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_broken_heart;
    }

    @NonNull
    @Override
    public final String label() {
        return "";
    }

    @RawRes
    @Override
    public final int getIconRes() {
        return R.raw.icon_heart_broken_fill;
    }

    @NonNull
    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @NonNull
    @Override
    public ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public int getSortWeight() {
        // Returns the string resource R.string.lla as the weight; a subclass substitutes its own
        // title string here.
        return R.string.lla;
    }

    @Override
    public void onShareStart(@NonNull Context context, @Nullable BaseSharePackage baseSharePackage) {
        // Both the outer service and its IAP service are null-checked. If either is missing, the
        // tap does nothing and no error is raised.
        ILiveOuterService liveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        if (liveOuterService != null) {
            LiveIapService liveIapService = liveOuterService.getLiveIapService();
            if (liveIapService != null) {
                liveIapService.dislikeLive(request);
            }
        }
    }

    @Override
    public final int getDisableState() {
        // Always 0, because enable() is final and returns true, so no subclass can make this entry
        // disabled.
        return !enable() ? 1 : 0;
    }

    @Override
    public final void bindLabelView(TextView view) {
        SharePanelItemHelper.bindLabelView(this, view);
    }

    @Override
    public final int resolveStyle(SharePanelParams params) {
        return SharePanelItemHelper.resolveStyle(params);
    }

    @Override
    public final void bindItemView(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.bindItemView(this, view, baseSharePackage);
    }

    @Override
    public final void onItemShown(View view, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.onItemShown(this, view, baseSharePackage);
    }

    @Override
    public final void handleClick(Context context, BaseSharePackage baseSharePackage) {
        SharePanelItemHelper.handleClick(context, baseSharePackage, this);
    }

    @Override
    public final void onPanelDismissed() {}

    @Override
    public final boolean isChecked() {
        return false;
    }

    @Override
    public final int getTintColor() {
        return 0;
    }

    @Override
    public final float getIconAlpha() {
        return -1.0F;
    }

    @Override
    public final void onItemViewCreated(View view, BaseSharePackage baseSharePackage) {}

    @Override
    public final void bindIcon(ImageView iconView, View itemView, int position) {}

    @Override
    public final boolean dismissOnClick() {
        // Final, so it returns true for every instance, subclasses included.
        return true;
    }

    @Override
    public String getExtraKey() {
        // Empty for the base entry. It stays overridable so each reason subclass can supply a
        // distinct extra key.
        return "";
    }

    @Override
    public final void onShareFinished(Context context, BaseSharePackage baseSharePackage) {}

    @Override
    public final void onExposed() {}

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final int getPriority() {
        // The same fixed priority of 100 used by the other panel entries in this package.
        return 100;
    }

    @Override
    public final boolean showRedDot() {
        return false;
    }

    @Override
    public final boolean isLocked() {
        return false;
    }

    @Override
    public final boolean enable() {
        return true;
    }
}
