/*
 * Binds audience rank entries into avatar slots of a RecyclerView list. onCreateViewHolder builds
 * a slot that already shows the default avatar drawable. onBindViewHolder loads the user's
 * thumbnail when it yields URLs and otherwise keeps that default. It then picks a background for
 * ranks one to three and attaches a click listener.
 */
package app.ui;

import Y.ClickListener;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.base.model.ImageModel;
import com.bytedance.ies.sdk.datachannel.DataChannel;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.List;

public final class AudienceAvatarAdapter extends BaseAdapter {
    /**
     * Read on every bind, so changing it only affects slots bound afterwards.
     */
    public boolean showRankBackground;
    public boolean selected;
    public final DataChannel dataChannel;
    public final GameScaleController gameScaleController;

    /**
     * z seeds showRankBackground, which decides whether any rank background is drawn in
     * onBindViewHolder.
     */
    public AudienceAvatarAdapter(boolean z, DataChannel dataChannel, GameScaleController gameScaleController) {
        this.showRankBackground = z;
        this.dataChannel = dataChannel;
        this.gameScaleController = gameScaleController;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, Object obj) {
        AudienceSlotViewHolder audienceSlotViewHolder = (AudienceSlotViewHolder) viewHolder;
        AudienceRankItem audienceRankItem = (AudienceRankItem) obj;
        ImageModel avatarThumb = audienceRankItem.user.getAvatarThumb();
        List<String> urls;
        // A null thumbnail, a null URL list or an empty one all fall back to the default drawable
        // instead of issuing a load.
        if (avatarThumb == null || (urls = ImageUrlExtractor.getUrls(avatarThumb)) == null || urls.size() <= 0) {
            audienceSlotViewHolder.getImageView().setImageDrawable(audienceSlotViewHolder.itemView.getContext().getDrawable(R.drawable.ezd));
        } else {
            ImageView imageView = audienceSlotViewHolder.getImageView();
            ImageModel avatarThumb2 = audienceRankItem.user.getAvatarThumb();
            // Sizes are read at bind time; before the slot has been laid out Android reports 0 for
            // both.
            int width = audienceSlotViewHolder.getImageView().getWidth();
            int height = audienceSlotViewHolder.getImageView().getHeight();
            if (imageView != null && avatarThumb2 != null) {
                // The same default drawable is passed as the placeholder, so the slot looks the
                // same while loading as in the no-URL case.
                ContextChecker.loadImage(imageView, avatarThumb2, width, height, R.drawable.ezd, new ImageLoadCallback10(this, 12));
            }
        }
        // Zero or negative counts, or a disabled flag, clear the background. Ranks above 3 also
        // clear it.
        if (audienceRankItem.audienceCount <= 0 || !this.showRankBackground) {
            audienceSlotViewHolder.getImageView().setBackground(null);
        } else if (audienceRankItem.rank == 1) {
            audienceSlotViewHolder.getImageView().setBackground(ResourceUtils4.getDrawableResource(R.drawable.e6_));
        } else if (audienceRankItem.rank == 2) {
            audienceSlotViewHolder.getImageView().setBackground(ResourceUtils4.getDrawableResource(R.drawable.e6b));
        } else if (audienceRankItem.rank == 3) {
            audienceSlotViewHolder.getImageView().setBackground(ResourceUtils4.getDrawableResource(R.drawable.e6d));
        } else {
            audienceSlotViewHolder.getImageView().setBackground(null);
        }
        // The listener is set again on every bind, so a recycled slot always carries a listener
        // created for its latest bind.
        ViewUtils2.setOnClickListenerSafe(audienceSlotViewHolder.getImageView(), new ClickListener(this, 429));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        AudienceSlotViewHolder audienceSlotViewHolder = new AudienceSlotViewHolder(viewGroup);
        // Pre-setting the default means a newly created slot never appears blank before its first
        // bind.
        audienceSlotViewHolder.getImageView().setImageDrawable(audienceSlotViewHolder.itemView.getContext().getDrawable(R.drawable.ezd));
        return audienceSlotViewHolder;
    }
}
