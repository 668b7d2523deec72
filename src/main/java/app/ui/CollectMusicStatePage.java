/*
 * Replaces the empty-list status of the collect-music page with one of two fixed states chosen by
 * collectEmpty. The first is an empty-box icon with its title and message; the second is a
 * bookmark icon with a different title and message.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class CollectMusicStatePage extends CollectMusicListPage {
    /**
     * Assigned after the superclass constructor returns. It is read only in showEmptyState, which
     * runs later from data callbacks.
     */
    public final boolean collectEmpty;

    @Override
    public final void showEmptyState() {
        // The superclass hides the list, clears the footer and makes the status view visible,
        // because emptyTextRes is non-zero. This method then only swaps the content. It assumes
        // statusView was found in the layout, since it is dereferenced directly.
        super.showEmptyState();
        Context context = statusView.getContext();
        if (collectEmpty) {
            StatusModel statusModel = new StatusModel();
            IconDrawableBuilder icon = new IconDrawableBuilder();
            icon.iconRes = R.raw.icon_large_empty_box;
            icon.tintColorAttr = R.attr.a0u;
            icon.secondaryTintColorAttr = R.attr.a0u;
            // 72dp is converted to pixels and rounded to the nearest int. The other branch uses
            // 60dp the same way.
            icon.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(72));
            icon.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(72));
            statusModel.type = 0;
            statusModel.icon = icon;
            statusModel.title = context.getString(R.string.l7y);
            statusModel.message = context.getString(R.string.l7x);
            statusView.setStatus(statusModel);
        } else {
            StatusModel statusModel = new StatusModel();
            IconDrawableBuilder icon = new IconDrawableBuilder();
            icon.iconRes = R.raw.icon_bookmark;
            icon.tintColorAttr = R.attr.a0r;
            icon.width = DimensionUtils2.roundToInt(DpConverter2.dpToPx(60));
            icon.height = DimensionUtils2.roundToInt(DpConverter2.dpToPx(60));
            statusModel.type = 0;
            statusModel.icon = icon;
            statusModel.title = context.getString(R.string.qw8);
            statusModel.message = context.getString(R.string.qw7);
            statusView.setStatus(statusModel);
        }
    }

    public CollectMusicStatePage(Context context, View itemView, MusicListParams<?> params, FeedPrefetchConfig loadMoreListener, MusicPageStore<MusicPageItem> pageStore, int listType, boolean collectEmpty) {
        super(context, itemView, params, loadMoreListener, pageStore, listType);
        this.collectEmpty = collectEmpty;
    }
}
