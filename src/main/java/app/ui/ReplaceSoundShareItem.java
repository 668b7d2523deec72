/*
 * Share panel item that acts on an Aweme, gated by an edit permission state. enable is true only
 * when the state equals EditPermissionState.SHOW's value, and getLabelRes follows it. onShareStart
 * either explains with a toast why the item is disabled, stops when the network is down, or opens
 * PhotoModeDialogHelper's dialog with a biz key chosen from the Aweme's edit-post permission. The
 * remaining members return fixed values, do nothing, or forward to ShareActions.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class ReplaceSoundShareItem implements SharePanelItem {
    public final Aweme aweme;
    /**
     * Raw state value compared with EditPermissionState getValue results. Only SHOW enables the
     * item, and the two grayed-out states choose the toast text.
     */
    public final int permissionState;

    @Override
    public void onAttach() {
    }

    public ReplaceSoundShareItem(int permissionState, Aweme aweme) {
        this.aweme = aweme;
        this.permissionState = permissionState;
    }

    @Override
    public int getIconRes() {
        return R.raw.icon_music_note_switch_fill;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_music_note_switch_fill;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleShareCancel(context, baseSharePackage, this);
    }

    @Override
    public boolean enable() {
        return this.permissionState == EditPermissionState.SHOW.getValue();
    }

    @Override
    public int getLabelRes() {
        // Returns 1 when disabled and 0 when enabled; with permissionState equal to SHOW's value,
        // this returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        Activity activity = TuxDialogHelper.findActivity(context);
        String message = "";
        // A disabled item with an Activity never reaches the dialog. The freq-control state shows
        // R.string.mmf, the time-expiration state shows R.string.mmd, and any other disabled state
        // returns silently.
        if (!enable()) {
            if (activity != null) {
                if (this.permissionState == EditPermissionState.GRAYED_OUT_FOR_FREQ_CONTROL.getValue()) {
                    message = context.getString(R.string.mmf);
                } else if (this.permissionState == EditPermissionState.GRAYED_OUT_FOR_TIME_EXPIRATION.getValue()) {
                    message = context.getString(R.string.mmd);
                }
                if (message.length() > 0) {
                    ToastBuilder6 toast = new ToastBuilder6(activity);
                    toast.setMessage(message);
                    toast.show();
                }
                return;
            }
        } else if (activity != null) {
            // connected starts false, so an exception from NetworkMonitor counts as offline: it
            // shows the R.string.llg toast instead of opening the dialog.
            boolean connected = false;
            try {
                connected = NetworkMonitor.INSTANCE.isConnected();
            } catch (Exception ignored) {
            }
            if (!connected) {
                ToastBuilder6 toast = new ToastBuilder6(activity);
                toast.setMessageRes(R.string.llg);
                toast.show();
                return;
            }
        }
        // getBizStatus on the Aweme's edit-post permission chooses between the two biz keys; the
        // entry point is always "click_more".
        PhotoModeDialogHelper.showPhotoModeDialog(context, this.aweme, "click_more", EditPostBizHelper.getBizStatus(this.aweme.getEditPostPermission()) ? "l8_music_edit_cml" : "l8_import_music_edit");
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int position) {
    }

    @Override
    public void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public int compareWith(IShareItem other) {
        return ShareActions.compareDisplay(other);
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public float getAlpha() {
        return -1.0f;
    }

    @Override
    public ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public int getPriority() {
        // Fixed priority of 100, the same value ReportShareItem returns.
        return 100;
    }

    @Override
    public int getSortWeight() {
        return R.string.mme;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public boolean isSelected() {
        return false;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // A long press goes through ShareActions.handleShareClick with this item, while
        // onItemClick does nothing.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleItemPreview(this, view, baseSharePackage);
    }

    @Override
    public void onReset() {
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public String key() {
        return "replace_sound";
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public String label() {
        return "";
    }
}
