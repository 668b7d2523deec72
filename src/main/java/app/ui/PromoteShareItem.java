/*
 * Share-panel item that offers promotion of a video. Whether it can be used is decided by enable,
 * which checks the aweme's promote-entry code against PromoteShareLists.typesWithEntry. That
 * result drives both the label state and the branch taken when a share starts. A start either
 * shows the aweme's promote toast or records the aweme id and opens the feed panel, then logs a
 * click and stores the aweme in CurrentFragmentHolder. Most remaining SharePanelItem methods
 * return fixed values or delegate to ShareActionHelper.
 */
package app.ui;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteLogger;
import com.ss.android.ugc.aweme.commercialize.promote.interfaces.ICommercePromoteService;
import com.ss.android.ugc.aweme.commercialize.promote.replace.IPromoteReplaceMusicService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class PromoteShareItem implements SharePanelItem {
    public final Aweme aweme;
    public final String requestId;
    public final String pageType;
    /**
     * Optional animation resource that bindIcon plays on the icon; null leaves the icon still.
     */
    public final Integer animRes;
    /**
     * May be null. In that case no toast is shown and label falls back to an empty string.
     */
    public final Activity activity;
    public final FeedPanelController feedPanel;
    public final ICommercePromoteLogger logger;
    /**
     * Optional. When it is null, getIconRes returns the default fire icon.
     */
    public final IconResProvider iconProvider;

    public PromoteShareItem(Aweme aweme, String requestId, String pageType, Integer animRes,
                            Activity activity, FeedPanelController feedPanel,
                            ICommercePromoteLogger logger, IconResProviderImpl iconProvider) {
        this.aweme = aweme;
        this.requestId = requestId;
        this.pageType = pageType;
        this.animRes = animRes;
        this.activity = activity;
        this.feedPanel = feedPanel;
        this.logger = logger;
        this.iconProvider = iconProvider;
    }

    @Override
    public int getIconRes() {
        IconResProvider provider = iconProvider;
        return provider != null ? provider.getIconRes() : R.raw.icon_fire_fill;
    }

    @Override
    public int getTitleRes() {
        return R.raw.icon_2pt_fire;
    }

    @Override
    public ShareChannelType2 getShareTarget() {
        return ShareChannelType2.ShareButton;
    }

    @Override
    public int getLabelRes() {
        // The label state is 1 when promotion is unavailable and 0 when it is available. For
        // example, entry code 2 is not in typesWithEntry, so this returns 1.
        return !enable() ? 1 : 0;
    }

    @Override
    public boolean isEnabledForShare() {
        return false;
    }

    @Override
    public void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // Unavailable items still log a click below; they show the toast instead of opening the
        // panel.
        if (!enable()) {
            Activity activity = this.activity;
            if (activity != null) {
                ToastBuilder6 toastBuilder = new ToastBuilder6(activity);
                toastBuilder.setText(aweme.getPromoteToast());
                toastBuilder.show();
            }
        } else {
            ((IPromoteReplaceMusicService)ServiceManager.get().getService(IPromoteReplaceMusicService.class)).getRecorder().record(aweme.getAid());
            FeedPanelController feedPanel = this.feedPanel;
            if (feedPanel != null) {
                feedPanel.open();
            }
        }
        ICommercePromoteLogger logger = this.logger;
        if (logger != null) {
            Aweme aweme = this.aweme;
            String pageType = this.pageType;
            String requestId = this.requestId;
            // The bubble flag is read at click time: "1" if the promote bubble is shown, otherwise
            // "0".
            logger.logPromoteClick(aweme, "video", "myself", pageType, requestId, PromoteBubble.isBubbleShown() ? "1" : "0", null);
        }
        // Set on every start, whether or not promotion was available.
        CurrentFragmentHolder.aweme = this.aweme;
    }

    @Override
    public void bindIcon(ImageView imageView, View view, int i) {
        Integer animRes = this.animRes;
        if (animRes != null) {
            imageView.startAnimation(AnimationUtils.loadAnimation(imageView.getContext(), animRes));
        }
    }

    @Override
    public void bindLabel(TextView textView) {
        ShareActionHelper.bindLabel(this, textView);
    }

    @Override
    public int getDefaultPosition() {
        return 0;
    }

    @Override
    public float getAlpha() {
        return -1.0F;
    }

    @Override
    public String getKey() {
        return "";
    }

    @Override
    public boolean isHidden() {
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
    public void onAttach() {
    }

    @Override
    public void onItemClick(View view, BaseSharePackage baseSharePackage) {
    }

    @Override
    public void onItemPreview(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.previewShare(this, view, baseSharePackage);
    }

    @Override
    public void onShareCancel(Context context, BaseSharePackage baseSharePackage) {
        ShareActionHelper.cancelShare(context, baseSharePackage, this);
    }

    @Override
    public void onShareDispatch(Context context, BaseSharePackage baseSharePackage) {
    }

    @Override
    public int compareWith(Orientation4 orientation4) {
        return ShareActionHelper.compareOrientation(orientation4);
    }

    @Override
    public void onItemLongClick(View view, BaseSharePackage baseSharePackage) {
        ShareActionHelper.handleShareClick(this, view, baseSharePackage);
    }

    @Override
    public boolean isRecommended() {
        return false;
    }

    @Override
    public int getPriority() {
        return 100;
    }

    @Override
    public ItemStyle2 getPlatform() {
        return ItemStyle2.NORMAL;
    }

    @Override
    public int getSortWeight() {
        return R.string.qn9;
    }

    @Override
    public void onReset() {
    }

    @Override
    public boolean enable() {
        // Codes 1, 4, 5 and 6 enable the item; codes 2 and 3, for example, do not.
        return PromoteShareLists.typesWithEntry.contains(aweme.getHasPromoteEntry());
    }

    @Override
    public String key() {
        return "promote";
    }

    @Override
    public String label() {
        Activity activity = this.activity;
        if (activity != null) {
            // Returns an empty string when there is no activity or the service gives null.
            String promoteText = ServiceManager.get().getService(ICommercePromoteService.class).getPromoteText(activity, aweme);
            if (promoteText != null) {
                return promoteText;
            }
        }
        return "";
    }
}
