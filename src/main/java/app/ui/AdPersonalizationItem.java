/*
 * Share-panel entry whose text resource depends on the shared item. It looks that item up through
 * the service registry, using the ID held in its share parameters. It picks one string when the
 * item is an ad whose about-this-ad info has content type 1, and another string otherwise.
 * Long-press, cancel, label binding, preview and ordering are handed to ShareActions with this
 * item. Click, dispatch, icon binding, reset and release do nothing, and the remaining members
 * return fixed values.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.awemeservice.api.IAwemeService;
import com.ss.android.ugc.aweme.commercialize.model.AboutAdInfo;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeRawAd;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public class AdPersonalizationItem implements SharePanelItem {
    /**
     * Share parameters given at construction; only shareTitle is read, and it serves as the lookup
     * key for the shared item.
     */
    public final ShareParam data;

    @Override
    public final int getLabelRes() {
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getSortWeight() {
        // The lookup is repeated on every call, so the result follows the item's current data
        // rather than a value taken at construction.
        Aweme aweme = ServiceManager.get().getService(IAwemeService.class).findAweme(this.data.shareTitle);
        // The chain stops at the first missing link: no item, not an ad, no raw ad data, no
        // about-this-ad info or no content type all fall through to the default string.
        if (aweme != null && aweme.isAd() && aweme.getAwemeRawAd() != null) {
            AwemeRawAd awemeRawAd = aweme.getAwemeRawAd();
            if (awemeRawAd != null) {
                AboutAdInfo aboutThisAd = awemeRawAd.getAboutThisAd();
                if (aboutThisAd != null) {
                    Integer contentType = aboutThisAd.getContentType();
                    // Example: content type 1 gives R.string.ixa, while 2 or null falls through to
                    // R.string.avg.
                    if (contentType != null && contentType.intValue() == 1) {
                        return R.string.ixa;
                    }
                }
            }
        }
        return R.string.avg;
    }

    @Override
    public final boolean enable() {
        return true;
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
    public final int getLargeIconRes() {
        // The icon is fixed, whichever string getSortWeight chooses.
        return R.raw.icon_question_mark_circle_fill_ltr;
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
        return "ad_personalization_new";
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
     * Stores the parameters as given; no lookup happens until getSortWeight is called.
     */
    public AdPersonalizationItem(ShareParam shareParam) {
        this.data = shareParam;
    }
}
