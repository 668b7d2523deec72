/*
 * Loads one video's cover into one thumbnail view of a collection row and, under one setting
 * value, makes that thumbnail clickable. The URL is the first entry of the video's cover URL list.
 */
package app.ui;

import com.bytedance.lighten.loader.SmartImageView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;

import app.ui.click.CoverClickListener;

import java.util.List;

public final class CollectionCoverBinder {
    public final CollectionMainViewHolder holder;
    public final SmartImageView coverView;
    public final Aweme aweme;
    public final void bindCover() {
        UrlModel cover;
        List<String> urlList;
        String url;
        Video video = this.aweme.getVideo();
        // Example: a video with no cover model, or an empty URL list, gives the empty string, and
        // the load is still issued with it.
        if (video == null || (cover = video.getCover()) == null || (urlList = cover.getUrlList()) == null || (url = (String) ListUtils.getOrNull(0, urlList)) == null) {
            url = "";
        }
        ImageLoadRequest loader = ImageRequestFactory.create(url);
        loader.target = this.coverView;
        ViewUtils.loadImage(loader);
        // The click listener is attached only when the setting value equals 2 and SettingHolder
        // reports not enabled. In every other case the method returns right after loading.
        if (((Number) SettingGate.value.getValue()).intValue() != 2 || SettingHolder.isEnabled()) {
            return;
        }
        SmartImageView view = this.coverView;
        CollectionMainViewHolder viewHolder = this.holder;
        CollectionListMainUIAssem assem = viewHolder.assem;
        ViewUtils.setClickListener(new CoverClickListener(viewHolder, this, assem, 0, 42), view);
    }
    public CollectionCoverBinder(CollectionMainViewHolder holder, SmartImageView coverView, Aweme aweme) {
        super();
        this.holder = holder;
        this.coverView = coverView;
        this.aweme = aweme;
    }
}
