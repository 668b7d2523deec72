/*
 * Shows bookmarked MusicModel items. When the list is empty, the default status is replaced by a
 * bookmark icon with fixed title and message strings.
 */
package app.ui;

import android.content.Context;
import android.view.View;

import com.ss.android.ugc.tiktok.lite.R;

public final class MusicModelBookmarkPage extends AbstractMusicModelPage {
    @Override
    public final void showEmptyState() {
        // The superclass clears the footer and shows its message-only status, which is visible
        // because emptyTextRes is R.string.ll2. That status is then replaced here. statusView must
        // exist, since it is dereferenced directly.
        super.showEmptyState();
        Context context = statusView.getContext();
        StatusModel statusModel = new StatusModel();
        statusModel.title = context.getString(R.string.iuj);
        statusModel.message = context.getString(R.string.iul);
        IconDrawableBuilder icon = new IconDrawableBuilder();
        icon.iconRes = R.raw.icon_large_bookmark;
        icon.tintColorAttr = R.attr.a0z;
        statusModel.type = 0;
        statusModel.icon = icon;
        statusView.setStatus(statusModel);
    }

    public MusicModelBookmarkPage(Context context, View itemView, MusicListLiteParams<?> params, FeedPrefetchConfig loadMoreListener, MusicEventBus<MusicEvent> pageStore, int listType) {
        super(context, itemView, params, loadMoreListener, pageStore, listType);
    }
}
