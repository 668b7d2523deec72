/*
 * Share-panel item keyed "auto_translate" that starts translation through the live service's
 * translate controller and reflects the controller's state in its icons and sort weight. Each
 * dynamic member walks the same chain: ServiceManager to ILiveOuterService, then LiveService, then
 * TranslateController. The chain is re-fetched on every call and stops at the first null link.
 * When any link is missing, share start does nothing, both icons fall back to their untranslated
 * variants and the sort weight becomes 0. The remaining members return fixed values or delegate to
 * ShareActionHelper.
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

public final class AutoTranslateItem implements ShareActionItem {
    public AutoTranslateItem(Activity activity, DislikeRequestInfo dislikeRequestInfo) {
    }

    @Override
    public final void bindIcon(ImageView iconView, View labelView, int i) {
    }

    @Override
    public final String getKey() {
        return "";
    }

    @Override
    public final boolean enable() {
        return true;
    }

    @Override
    public final String key() {
        return "auto_translate";
    }

    @Override
    public final String label() {
        return "";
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
    public final void onItemClick(View view, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareStart(Context context, BaseSharePackage bsp) {
        // The chain is fetched on each call rather than cached, so the controller used is always
        // the current one.
        ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
        if (service != null) {
            LiveService liveService = service.getLiveService();
            if (liveService != null) {
                TranslateController controller = liveService.getTranslateController();
                if (controller != null) {
                    // Translation runs only when every link in the chain is non-null; otherwise
                    // the tap silently has no effect.
                    controller.doTranslate();
                }
            }
        }
    }

    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public final int getLabelRes() {
        // enable() is always true, so this returns 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final ShareButtonStyle getPlatform() {
        return ShareButtonStyle.NORMAL;
    }

    @Override
    public final void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public final void onItemLongClick(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemLongClick(this, view, bsp);
    }

    @Override
    public final void onItemPreview(View view, BaseSharePackage bsp) {
        ShareActionHelper.onItemPreview(this, view, bsp);
    }

    @Override
    public final void onShareDispatch(Context context, BaseSharePackage bsp) {
    }

    @Override
    public final void onShareCancel(Context context, BaseSharePackage bsp) {
        ShareActionHelper.onShareCancel(context, bsp, this);
    }

    @Override
    public final void onReset() {
    }

    @Override
    public final void refresh() {
    }

    @Override
    public final int getSelectedIconRes() {
        ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
        if (service != null) {
            LiveService liveService = service.getLiveService();
            if (liveService != null) {
                TranslateController controller = liveService.getTranslateController();
                // The tick variant is returned only when a controller exists and reports
                // translated. A missing link and an untranslated state both fall through to the
                // plain icon.
                if (controller != null && controller.isTranslated()) {
                    return R.raw.icon_languages_tick_fill;
                }
            }
        }
        return R.raw.icon_languages_fill;
    }

    @Override
    public final int getTitleRes() {
        ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
        if (service != null) {
            LiveService liveService = service.getLiveService();
            if (liveService != null) {
                TranslateController controller = liveService.getTranslateController();
                // Follows the same rule as the selected icon: the filled title icon is used only
                // when the controller reports translated.
                if (controller != null && controller.isTranslated()) {
                    return R.raw.icon_2pt_a_rectangle_fill;
                }
            }
        }
        return R.raw.icon_2pt_a_rectangle;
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
    public final boolean isRecommended() {
        return false;
    }

    @Override
    public final boolean isSelected() {
        return false;
    }

    @Override
    public final boolean isVisible() {
        return true;
    }

    @Override
    public final int getPriority() {
        return 100;
    }

    @Override
    public final int getSortWeight() {
        ILiveOuterService service = ServiceManager.get().getService(ILiveOuterService.class);
        if (service != null) {
            LiveService liveService = service.getLiveService();
            if (liveService != null) {
                TranslateController controller = liveService.getTranslateController();
                if (controller != null) {
                    // The controller's state value becomes the sort weight directly, so the item's
                    // ordering can change with translation state.
                    return controller.getState();
                }
            }
        }
        // Reached when any link in the chain is null, giving a neutral weight of 0.
        return 0;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        return ShareActionHelper.compareWith(shareDisplayContext);
    }
}
