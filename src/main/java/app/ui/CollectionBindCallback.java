/*
 * Receives the content response for one bound collection row. When the response carries videos, it
 * is cached in the assem's map under the row's key, stored on the holder, and handed to the
 * holder's bindVideos to draw up to four covers. Otherwise only the fallback cover URL is loaded
 * into the first thumbnail.
 */
package app.ui;

import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;

import java.util.List;

public final class CollectionBindCallback<T> implements ItemConsumer {
    public final CollectionListMainUIAssem assem;
    public final String responseKey;
    public final CollectionMainViewHolder holder;
    public final String fallbackCoverUrl;
    public CollectionBindCallback(CollectionListMainUIAssem assem, String responseKey, CollectionMainViewHolder holder, String fallbackCoverUrl) {
        super();
        this.assem = assem;
        this.responseKey = responseKey;
        this.holder = holder;
        this.fallbackCoverUrl = fallbackCoverUrl;
    }
    @Override
    public final void accept(Object p0) {
        // The begin and end markers share one label and wrap the whole body, so the bind is traced
        // as one section.
        TraceLogger.begin("CollectionListMainUIAssem$CollectionVHNew@519.onBindItemView$8$2");
        CollectionContentResponse resp = (CollectionContentResponse) p0;
        List<Aweme> items;
        // A null response, a null list and an empty list are handled alike: the single fallback
        // image is loaded and nothing is cached.
        if (resp == null || (items = resp.items) == null || items.isEmpty()) {
            ImageLoadRequest image = ImageRequestFactory.create(this.fallbackCoverUrl);
            image.target = this.holder.cover2;
            ViewUtils.loadImage(image);
        } else {
            // The map belongs to the assem, not the row, so the response stays reachable by this
            // key after the holder is rebound.
            this.assem.contentResponses.put(this.responseKey, resp);
            this.holder.contentResponse = resp;
            this.holder.bindVideos(resp.items);
        }
        TraceLogger.end("CollectionListMainUIAssem$CollectionVHNew@519.onBindItemView$8$2");
    }
}
