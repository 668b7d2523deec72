/*
 * Share-panel entry that renames the current video collection. Starting a share finds the
 * collection content fragment reachable from the context and resolves its ability-tree entry. It
 * then fetches the rename ability from that entry and calls renameCollection. All display members
 * are constant: one string resource, the pen icon for both title and large icon, and priority 100.
 * Long-press, cancel, label binding, preview and ordering are delegated to ShareActions, and the
 * class keeps no fields.
 */
package app.ui;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentFragment;
import com.ss.android.ugc.aweme.favorites.business.collection.ReNameAbility;
import com.ss.android.ugc.aweme.share.base.model.BaseSharePackage;
import com.ss.android.ugc.tiktok.lite.R;

public final class RenameCollectionItem implements SharePanelItem {
    @Override
    public final int getLabelRes() {
        // enable() is hard-wired to true here, so the result is always 0.
        return !enable() ? 1 : 0;
    }

    @Override
    public final int getSortWeight() {
        return R.string.sed;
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
        // Ordering comes entirely from ShareActions and the display context.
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
        ReNameAbility reNameAbility;
        // The fragment is found by its class, so a rename happens only when a collection content
        // fragment is reachable from this context.
        Fragment fragment = FragmentFinder.findFragment(context, KClassFactory.of(CollectionContentFragment.class));
        if (fragment != null) {
            SearchTreeEntry entry = AbilityScope.findEntry(fragment, null);
            // A null fragment, entry or ability ends the call quietly, with no rename and no
            // error.
            if (!(entry == null || (reNameAbility = AbilityRegistry.getAbility(entry, ReNameAbility.class, null)) == null)) {
                reNameAbility.renameCollection();
            }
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
        // The title and large icon share the same pen resource.
        return R.raw.icon_2pt_pen;
    }

    @Override
    public final int getLargeIconRes() {
        return R.raw.icon_2pt_pen;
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
        // Fixed identifier for this entry; getKey() below returns an empty string.
        return "rename_video_collection";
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
}
