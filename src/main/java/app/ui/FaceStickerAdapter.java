/*
 * Binds face sticker entries from the adapter's data list into rows. onCreateBasicViewHolder
 * inflates the row layout into a FaceStickerViewHolder. onBindBasicViewHolder fills the name,
 * owner, badge, usage count and cover image, wires the row and more-button clicks, then fires the
 * holder's show event. The sticker is stored on the holder so later clicks and onShowItem can read
 * it.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.mt.protector.impl.UriProtector;
import com.bytedance.mt.protector.impl.collections.ListProtector;
import com.ss.android.ugc.aweme.sticker.model.NewFaceStickerBean;
import com.ss.android.ugc.tiktok.lite.R;

public final class FaceStickerAdapter extends MusicListAdapter<NewFaceStickerBean> {

    public FaceStickerAdapter() {
        super(false);
    }

    @Override
    public final void onBindBasicViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        NewFaceStickerBean sticker = ListProtector.get(getData(), i);
        FaceStickerViewHolder holder = (FaceStickerViewHolder) viewHolder;
        holder.sticker = sticker;
        holder.name.setText(sticker.name);
        holder.owner.setText(sticker.ownerName);
        // Only effect source 1 shows the labelled badge; any other value hides it, so a reused row
        // does not keep a badge from an earlier sticker.
        if (sticker.effectSource == 1) {
            if (holder.badgeText != null) {
                ViewUtils2.setVisibility(holder.badgeText, View.VISIBLE);
            }
            if (holder.badgeText != null) {
                holder.badgeText.setText(R.string.qla);
            }
        } else {
            if (holder.badgeText != null) {
                ViewUtils2.setVisibility(holder.badgeText, View.GONE);
            }
        }

        holder.usageCount.setText(holder.usageCount.getContext().getString(R.string.lbf,
                CountFormatter4.formatCount(sticker.userCount)));
        // A bundled drawable is used when the icon is null, its URL list is null, or the list is
        // empty; otherwise only the first URL is loaded.
        if (sticker.iconUrl == null
            || sticker.iconUrl.getUrlList() == null
            || sticker.iconUrl.getUrlList().isEmpty()) {
            AvatarBinder.bindDrawable(holder.coverImage, R.drawable.cfw);
        } else {
            // The feature flag picks between a plain URI load and the avatar binder called with
            // -1, -1.
            if (!AigcEffectIconRoundingFeature.isEnabled()) {
                ImageLoader8.loadImage(holder.coverImage, UriProtector.parse(ListProtector.get(sticker.iconUrl.getUrlList(), 0)));
            } else {
                AvatarBinder.bindUrl(holder.coverImage, ListProtector.get(sticker.iconUrl.getUrlList(), 0), -1, -1);
            }
        }
        ViewUtils2.attachClickListener(new EffectClickListener4(holder, sticker, 0), holder.itemView);
        ViewUtils2.setClickListener(holder.moreButton, new MusicClickListener(sticker, holder, 9));
        // This must run after the sticker field is set above, because onShowItem reads it.
        holder.onShowItem();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateBasicViewHolder(ViewGroup viewGroup, int i) {
        View view = ViewUtils2.inflate(ViewUtils2.layoutInflaterFrom(viewGroup.getContext()), R.layout.cy_, viewGroup, false);
        return new FaceStickerViewHolder(view);
    }
}
