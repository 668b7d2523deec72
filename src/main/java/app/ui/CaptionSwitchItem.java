/*
 * Share-panel toggle for live captions. Each caption-aware member walks the same chain on every
 * call: the live outer service from the service registry, then its live service, then the caption
 * source. If any link is null, the member uses a fixed fallback. The text resource, enabled state
 * and icon are read from that source, and starting a share toggles it, so the icon shows the new
 * on-state the next time it is read. Nothing is cached.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.live.ILiveOuterService;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class CaptionSwitchItem implements SharePanelItem {
    @Override
    public final int getLabelRes() {
        // Gives 1 when enable() is false, including when no caption source can be reached, and 0
        // when the source reports enabled.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getSortWeight() {
        CaptionSource2 captionSource;
        ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        // Without the outer service there is no caption source, so 0 is returned in place of a
        // resource.
        if (iLiveOuterService == null) {
            return 0;
        }
        LiveService liveService = iLiveOuterService.getLiveService();
        if (liveService == null || (captionSource = liveService.getCaptionSource()) == null) {
            return 0;
        }
        // The text resource comes from the caption source itself rather than from this item.
        return captionSource.getTextRes();
    }

    @Override
    public final boolean enable() {
        CaptionSource2 captionSource;
        ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        // An unreachable caption source counts as disabled.
        if (iLiveOuterService == null) {
            return false;
        }
        LiveService liveService = iLiveOuterService.getLiveService();
        if (liveService == null || (captionSource = liveService.getCaptionSource()) == null) {
            return false;
        }
        return captionSource.isEnabled();
    }

    @Override
    public final void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public final void bindIcon(ImageView imageView, View view, int i) {
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        // Ordering is left wholly to ShareActions.
        return ShareActions.compareWith(shareDisplayContext);
    }

    @Override
    public final float getAlpha() {
        return -1.0f;
    }

    @Override
    public final int getDefaultPosition() {
        return 0;
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handleLongClick(this, view, baseSharePackage);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActions.handleCancel(context, baseSharePackage, this);
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        CaptionSource2 captionSource;
        ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        if (iLiveOuterService == null) {
            return;
        }
        LiveService liveService = iLiveOuterService.getLiveService();
        // Toggling is skipped silently when any link in the chain is missing; the caller gets no
        // error.
        if (liveService != null && (captionSource = liveService.getCaptionSource()) != null) {
            captionSource.toggle();
        }
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public final ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public final int getTitleRes() {
        CaptionSource2 captionSource;
        ILiveOuterService iLiveOuterService = ServiceManager.get().getService(ILiveOuterService.class);
        if (iLiveOuterService == null) {
            // Falls back to the outline caption icon when captions cannot be queried.
            return R.raw.icon_2pt_closed_caption;
        }
        LiveService liveService = iLiveOuterService.getLiveService();
        // The filled icon is chosen only when a caption source exists and reports on. Example:
        // source present and isOn() true gives the filled icon, while false or a missing source
        // gives the outline icon.
        return (liveService == null || (captionSource = liveService.getCaptionSource()) == null || !captionSource.isOn()) ? R.raw.icon_2pt_closed_caption : R.raw.icon_2pt_closed_caption_fill;
    }

    @Override
    public final int getLargeIconRes() {
        // Delegates to getTitleRes, so the large icon and the title icon always match and both
        // track the on-state.
        return getTitleRes();
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final void release() {
    }

    @Override
    public final boolean isEnabledForShare() {
        return false;
    }

    @Override
    public final boolean isHidden() {
        return false;
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActions.bindLabel(this, textView);
    }

    @Override
    public final String key() {
        // Fixed identifier; getKey() separately returns an empty string.
        return "caption_switch";
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActions.handlePreview(this, view, baseSharePackage);
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final String label() {
        return "";
    }

    /**
     * Both arguments are ignored; the item keeps no state and resolves everything on demand.
     */
    public CaptionSwitchItem(Activity activity, ShareParam shareParam) {
    }
}
