/*
 * A share-panel entry under the key auto_rotation that toggles the app's landscape auto-rotation
 * through the LandscapeAutoRotationServiceImpl singleton. Its icon is read from the service on
 * each call, so it shows the current setting, and onShareStart flips that setting. Each isVisible
 * call also reports a rotate_landscape_screen_setting tracking event with the current rotation
 * states before it returns true. Label, position, preview, long-press and cancel handling go to
 * ShareActions, and the entry is always enabled.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.ILandscapeAutoRotationService;
import com.ss.android.ugc.aweme.feed.landscape.service.LandscapeAutoRotationServiceImpl;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class AutoRotationShareAction implements SharePanelItem {
    public final String enterFrom;
    public final String enterMethod;
    public final Aweme aweme;

    public AutoRotationShareAction(Aweme aweme, String str, String str2) {
        this.aweme = aweme;
        this.enterFrom = str;
        this.enterMethod = str2;
    }

    @Override
    public final String getDescription() {
        return "";
    }

    @Override
    public final int getIconRes() {
        // The primary and secondary icons are the same resource, so both change with the current
        // auto-rotation setting.
        return getSecondaryIconRes();
    }

    @Override
    public final int getSecondaryIconRes() {
        // The setting is read live rather than cached, so after onShareStart toggles it, the next
        // call returns the other icon.
        if (!LandscapeAutoRotationServiceImpl.getInstance().isAutoRotationEnabled()) {
            return R.raw.icon_rotate_device_off_fill;
        }
        return R.raw.icon_rotate_device_fill;
    }

    @Override
    public final String label() {
        return "";
    }

    @Override
    public final int getDisabledFlag() {
        // enable() always returns true, so this flag is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getLabelRes() {
        return R.string.dja;
    }

    @Override
    public final int compareWith(SharePanelContext sharePanelContext) {
        return ShareActions.getSharePosition(sharePanelContext);
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleSharePreview(this, view, baseSharePackage);
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final ShareChannelType getShareTarget() {
        return ShareChannelType.ShareButton;
    }

    @Override
    public final ItemStyle getItemStyle() {
        return ItemStyle.NORMAL;
    }

    @Override
    public final String key() {
        return "auto_rotation";
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isHighlighted() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        // Every visibility check records one event, and the entry is never hidden because the
        // method always returns true.
        ParamsBuilder builder = new ParamsBuilder();
        builder.putSanitized("enter_from", this.enterFrom);
        builder.putSanitized("enter_method", this.enterMethod);
        builder.putSanitized("author_id", AwemeExtKt.getAuthorUid(this.aweme));
        // aweme is dereferenced without a check, so it must be non-null when isVisible runs. A
        // null aid is sent as an empty group_id.
        String aid = this.aweme.getAid();
        builder.putSanitized("group_id", aid == null ? "" : aid);
        // setting_app_rotate_status and app_rotate_status are both read from the service's
        // isAutoRotationEnabled flag. phone_rotate_status reflects the system-level setting
        // instead.
        builder.putSanitized("setting_app_rotate_status", LandscapeAutoRotationServiceImpl.getInstance().isAutoRotationEnabled() ? "on" : "off");
        builder.putSanitized("set_method", "full_screen_panel");
        // The default status comes from the static RotationSettings.defaultAutoRotate field, not
        // from the service.
        builder.putSanitized("default_app_rotate_status", RotationSettings.defaultAutoRotate ? "on" : "off");
        builder.putSanitized("phone_rotate_status", LandscapeAutoRotationServiceImpl.getInstance().isSystemAutoRotationEnabled() ? "on" : "off");
        builder.putSanitized("app_rotate_status", !LandscapeAutoRotationServiceImpl.getInstance().isAutoRotationEnabled() ? "off" : "on");
        MobUtils.trackEventAll("rotate_landscape_screen_setting", builder.params);
        return true;
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        // Long-press goes through ShareActions.handleShareClick, while onItemClick does nothing in
        // this class.
        ShareActions.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final void onPrepare() {
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.cancelShare(context, baseSharePackage, this);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        ILandscapeAutoRotationService service = LandscapeAutoRotationServiceImpl.getInstance();
        // Passes the negation of the current value. For example, if auto-rotation is on, this
        // requests off. The other three arguments are always true.
        service.updateRotationState(!service.isAutoRotationEnabled(), true, true, true);
    }
}
