/*
 * Share-panel item keyed "ad_privacy_policy" that loads its stored URL into the web view of a
 * shared AdWebShareActionData when a share starts. Most other members return fixed values or hand
 * off to ShareActionHelper for label binding, long-press, preview, cancel and ordering. The web
 * view is read from the holder at share time, not captured at construction, so the item uses
 * whatever view the holder has at that moment.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class AdPrivacyPolicyItem implements ShareActionItem {
    /**
     * Only its webView field is used, read fresh on every onShareStart.
     */
    public final AdWebShareActionData webHolder;
    /**
     * Passed unchanged to WebViewLoader.loadUrl; it is never checked or altered here.
     */
    public final String url;

    public AdPrivacyPolicyItem(AdWebShareActionData webHolder, String url) {
        this.webHolder = webHolder;
        this.url = url;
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
        return "ad_privacy_policy";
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
        // With no web view on the holder the URL is not loaded, and the share start has no other
        // effect.
        WebView webView = this.webHolder.webView;
        if (webView != null) {
            WebViewLoader.loadUrl(webView, this.url);
        }
    }

    @Override
    public final ShareActionType getShareTarget() {
        return ShareActionType.ShareButton;
    }

    @Override
    public final int getLabelRes() {
        // enable() always returns true here, so this yields 0. It would yield 1 only if enable()
        // returned false.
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
        return R.raw.icon_info_circle_fill;
    }

    @Override
    public final int getTitleRes() {
        return R.raw.icon_info_circle;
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
        // A fixed priority of 100, the same value the other share-panel items in this package
        // return.
        return 100;
    }

    @Override
    public final int getSortWeight() {
        return R.string.qda;
    }

    @Override
    public final int compareWith(ShareDisplayContext shareDisplayContext) {
        // Ordering is decided by the display context alone; this item is not passed in.
        return ShareActionHelper.compareWith(shareDisplayContext);
    }
}
