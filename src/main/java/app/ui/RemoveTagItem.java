/*
 * Share-panel entry that removes a tag from one video item. The item is fixed at construction, and
 * starting a share passes it, with the context, to the tag service taken from the service
 * registry. Display members are constant: one string resource, an outline block icon as title, a
 * filled block icon as large icon, and priority 100. Long-press, cancel, label binding, preview
 * and ordering go through ShareActions.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.ss.android.ugc.aweme.commercialize.tcm.service.ITcmService;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.framework.services.ServiceManager;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RemoveTagItem implements SharePanelItem {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Video item the tag is removed from; it is set once and passed unchanged to the service.
     */
    public final Aweme aweme;

    @Override
    public final int getLabelRes() {
        // enable() returns true unconditionally, so this value is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getSortWeight() {
        return R.string.dte;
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
    public final void onShareStart(Context context, BaseSharePackage baseSharePackage) {
        // The service is fetched from the registry on each call; this method only forwards the
        // context and the stored item, and the removal itself is done by the service.
        ServiceManager.get().getService(ITcmService.class).removeTag(context, this.aweme);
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
        // The title uses the outline block icon, while the large icon uses the filled variant.
        return R.raw.icon_2pt_block;
    }

    @Override
    public final int getLargeIconRes() {
        return R.raw.icon_block_fill;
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
        // Fixed identifier; getKey() returns an empty string.
        return "bc_remove_tag";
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
     * Stores the item as given, without any check.
     */
    public RemoveTagItem(Aweme aweme) {
        this.aweme = aweme;
    }
}
