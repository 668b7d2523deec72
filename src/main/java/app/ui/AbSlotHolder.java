/*
 * Binds one slot of the A/B roll picker: the bottom bar shows an A or B letter, and the slot shows
 * either the media thumbnail or, for a placeholder model, a plain theme-colored background. The
 * roll mode, the placeholder test and the theme attribute all come from the owning
 * MediaSlotAdapter2, so the result follows that adapter's state at bind time.
 */
package app.ui;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class AbSlotHolder extends MediaItemViewHolder {
    public final ViewGroup parentGroup;
    public final MediaSlotAdapter2 owner;

    public AbSlotHolder(MediaSlotAdapter2 mediaSlotAdapter, ViewGroup viewGroup) {
        super(mediaSlotAdapter, viewGroup, 6);
        this.owner = mediaSlotAdapter;
        this.parentGroup = viewGroup;
    }

    @Override
    public final void bind(TikTokMediaModel tikTokMediaModel, MediaItemViewHolder mediaItemViewHolder, int i) {
        super.bind(tikTokMediaModel, mediaItemViewHolder, i);
        ViewUtils5.setVisibility(0, mediaItemViewHolder.bottomBar);
        TextView textView = mediaItemViewHolder.titleText;
        Integer num = tikTokMediaModel == null ? null : tikTokMediaModel.abRollIndex;
        // A stored roll index wins: 1 gives "A" and 2 gives "B". Otherwise the position decides.
        // With index -1 at position 1 the label is "B". At position 0 it is "A", unless the
        // adapter is in B_ONLY mode.
        textView.setText((num != null && num.intValue() == 1) ? "A" : (num != null && num.intValue() == 2) ? "B" : (i == 1 || this.owner.rollMode == AbRollGallerySelect.B_ONLY) ? "B" : "A");
        // The A/B sign is shown only for slots that hold real media.
        if (this.owner.isPlaceholder(tikTokMediaModel)) {
            ViewUtils5.setVisibility(8, this.abSignView);
        } else {
            ViewUtils5.setVisibility(0, this.abSignView);
        }
    }

    @Override
    public final void bindThumbnail(TikTokMediaModel tikTokMediaModel, MediaItemViewHolder mediaItemViewHolder) {
        if (this.owner.isPlaceholder(tikTokMediaModel)) {
            // Any earlier image is cleared first. After that, a missing frame, context or resolved
            // color ends the call and leaves the background as it was.
            if (mediaItemViewHolder.thumbnail != null) {
                mediaItemViewHolder.thumbnail.setImageURI("");
            }
            if (mediaItemViewHolder.itemFrame == null) {
                return;
            }
            Context context = mediaItemViewHolder.itemFrame.getContext();
            if (context == null) {
                return;
            }
            Integer color = ThemeAttrResolver2.resolveColor(this.owner.themeAttr, context);
            if (color == null) {
                return;
            }
            mediaItemViewHolder.itemFrame.setBackgroundColor(color.intValue());
            return;
        }
        super.bindThumbnail(tikTokMediaModel, mediaItemViewHolder);
    }
}
