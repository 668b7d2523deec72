/*
 * Handles a tap on a grid media item. It first refuses the tap when the item is not already
 * selected and the adapter's selection is full. It then checks whether this media may be picked:
 * if not, a toast is shown on the image; if so, the chooser's selection callback receives the
 * media and its image view.
 */
package app.ui;

import android.view.View;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.ecommerce.base.selector.model.TikTokMediaModel;
import com.ss.android.ugc.tiktok.lite.R;

public final class MediaItemSelectClickListener extends BaseClickListener2 {
    public final MediaViewHolder4 holder;
    public final MediaGridAdapter adapter;
    public final TikTokMediaModel media;
    public MediaItemSelectClickListener(MediaViewHolder4 holder, MediaGridAdapter adapter, TikTokMediaModel media) {
        this.holder = holder; this.adapter = adapter; this.media = media;
    }
    @Override
    public void onSingleClick(View view) {
        boolean atLimit = false;
        TikTokMediaModel hm = holder.media;
        // A null holder media counts as unselected, through -1. Example: with a maximum of 9 and 9
        // selected, an unselected item is blocked while a selected one still gets through.
        if ((hm != null ? hm.selectIndex : -1) < 0 && adapter.itemSize.size() >= adapter.maxSelectCount) atLimit = true;
        MediaPickerHolder picker = adapter.pickerHolder;
        if (picker == null || atLimit) return;
        SmartImageView image = holder.image;
        TikTokMediaModel media = this.media;
        ChooseMediaFragment chooser = picker.chooser;
        if (media != null) {
            // The flag is looked up with false as the fallback argument, and a false result leads
            // to the toast instead of the callback.
            boolean selectable = FlagCache.getBoolean(media.getCacheKey(), false);
            // Nothing happens while the chooser has no activity.
            Object activity = chooser.mActivity;
            if (activity != null) {
                if (!selectable) {
                    if (image != null) { ToastBuilder6 builder = new ToastBuilder6(image); builder.setMessage(R.string.mmx); builder.show(); }
                } else if (chooser.selectionCallback != null) {
                    chooser.selectionCallback.onMediaClicked(media, image);
                }
            }
        }
    }
}
