/*
 * Binds pic-style setting items into AigcWallpaperViewHolder rows, showing each item's image or a
 * placeholder and its name, and marks the selected row. A full bind copies the item's own selected
 * flag to the view. A payload bind with an Integer position updates both the view and the item so
 * they agree. Each bound row gets a click listener built from the item and this adapter.
 */
package app.ui;

import Y.ACListenerS125S0200000_26;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.livesdk.livesetting.linkmic.MultiGuestAigcWallpaperPicStyleSetting;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PicStyleItemAdapter extends BaseAdapter {

    /**
     * The caller's item-click handler, stored by the constructor with its wildcard type narrowed
     * by an unchecked cast.
     */
    public final Function1<MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem, Unit> onItemClick;

    public PicStyleItemAdapter(Function1<? super MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem, Unit> listener) {
        super();
        this.onItemClick = (Function1<MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem, Unit>) listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater inflater, ViewGroup parent) {
        return new AigcWallpaperViewHolder(parent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object item) {
        bindItem((AigcWallpaperViewHolder) holder, (MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem) item);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, Object data, List payloads) {
        AigcWallpaperViewHolder viewHolder = (AigcWallpaperViewHolder) holder;
        MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem item = (MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem) data;

        // With no payloads the row is fully rebound; otherwise only its selection is updated.
        if (payloads.isEmpty()) {
            bindItem(viewHolder, item);
        } else {
            boolean selected = false;

            // An Integer first payload is the selected position. With payload 3, the row at layout
            // position 3 becomes selected and every other rebound row is cleared, and
            // item.isSelected is set to match so a later full bind shows the same state. Other
            // payload types change nothing.
            if (ListProtector.get(payloads, 0) instanceof Integer) {

                View view = viewHolder.itemView;

                int position = viewHolder.getLayoutPosition();
                Object payloadItem = ListProtector.get(payloads, 0);
                view.setSelected(payloadItem instanceof Integer && position == ((Number) payloadItem).intValue());

                int position1 = viewHolder.getLayoutPosition();
                Object payloadItem1 = ListProtector.get(payloads, 0);

                selected = (payloadItem1 instanceof Integer && position1 == ((Number) payloadItem1).intValue());

                item.isSelected = selected;
            }
        }
    }

    public void bindItem(AigcWallpaperViewHolder itemHolder, MultiGuestAigcWallpaperPicStyleSetting.PicStyleItem item) {

        // The item records its current layout position each time it is bound.
        int position = itemHolder.getLayoutPosition();
        item.position = position;

        itemHolder.itemView.setSelected(item.isSelected);

        String iconUrl = item.geckoFileName;

        // A non-null geckoFileName is loaded through ImageLoader9 under a fixed resource key;
        // otherwise a bundled placeholder drawable is shown.
        if (iconUrl != null) {

            View contentView = (View) itemHolder.contentView.getValue();

            ImageLoader9.loadImage(contentView, "tiktok_live_interaction_normal_1", iconUrl);
        } else {
            DraweeImageView contentView = (DraweeImageView) itemHolder.contentView.getValue();

            contentView.setImageResource(R.drawable.eeo);
        }

        TextView nameView = (TextView) itemHolder.nameView.getValue();

        // A null style name is shown as empty text.
        String styleName = item.styleName;
        nameView.setText(styleName == null ? "" : styleName);

        View view = itemHolder.itemView;

        // The click listener is rebuilt on every bind from the item, this adapter and a fixed
        // argument.
        ViewUtils5.setOnClickListener(new ACListenerS125S0200000_26(item, this, 32), view);
    }
}
