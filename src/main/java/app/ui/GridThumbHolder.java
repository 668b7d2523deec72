/*
 * Media item holder for a replace-media adapter that sizes its views to a 64 dp square.
 */
package app.ui;

import android.view.ViewGroup;

import com.ss.android.ugc.aweme.shortvideo.mvtemplate.choosemedia.model.TikTokMediaModel;

public final class GridThumbHolder extends MediaItemViewHolder {
    public GridThumbHolder(ReplaceMediaAdapter replaceMediaAdapter, ViewGroup viewGroup) {
        super(replaceMediaAdapter, viewGroup, 6);
    }

    @Override
    public final void applyDefaultSize(ViewGroup viewGroup) {
        // 64 dp is converted to pixels for the view's context, for example 192 px at density 3,
        // and that value is used for both size arguments.
        int dpToPx = (int) DisplayUtils.dpToPx(64.0f, viewGroup.getContext());
        this.resizeViews(viewGroup, dpToPx, dpToPx);
    }

    @Override
    public final void bindThumbnail(TikTokMediaModel tikTokMediaModel, MediaItemViewHolder mediaItemViewHolder) {
        super.bindThumbnail(tikTokMediaModel, mediaItemViewHolder);
    }
}
