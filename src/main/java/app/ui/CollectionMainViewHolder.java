/*
 * Holds one collection row showing a title, a video count and four rounded cover thumbnails.
 * Content arrives through bindVideos, which drops deleted or unplayable videos, takes at most the
 * first four, and gives each to a CollectionCoverBinder for the matching slot. The
 * contentResponse, detail and contentState fields are mutable and are not assigned in this class.
 * All view references are resolved once in the constructor.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionContentResponse;
import com.ss.android.ugc.aweme.favorites.business.collection.CollectionDetail;
import com.ss.android.ugc.aweme.favorites.business.collection.assem.CollectionListMainUIAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.tiktok.lite.R;

import java.util.ArrayList;
import java.util.List;

public final class CollectionMainViewHolder extends RecyclerView.ViewHolder {
    public final CollectionListMainUIAssem assem;
    public final TextView titleView;
    public final TextView videosCountView;
    public final SmartImageView cover2;
    public final SmartImageView cover3;
    public final SmartImageView cover4;
    public final SmartImageView cover5;
    public final View footerView;
    public final View videosDot;
    public final TuxIconView iconView;
    public CollectionContentResponse contentResponse;
    public CollectionDetail detail;
    public ContentSubscription contentState;
    public final void bindVideos(List<? extends Aweme> videos) {
        // A null list leaves every thumbnail as it was. An empty or fully filtered list also binds
        // nothing.
        if (videos == null) {
            return;
        }
        List<Aweme> filtered = new ArrayList<>();
        for (Aweme it : videos) {
            // A video must be both not deleted and playable to take one of the four slots.
            if (!AwemeExtKt.isDelete(it) && it.isCanPlay()) {
                filtered.add(it);
            }
        }
        // Example: seven videos where the second is deleted leave six, and the first four fill
        // cover2 through cover5. With only two left, cover2 and cover3 are bound and the other two
        // keep their previous image.
        List taken = ListUtils.take(filtered, 4);
        if (taken == null) {
            return;
        }
        int index = 0;
        for (Object item : taken) {
            int next = index + 1;
            // This guards the counter against int overflow, which cannot be reached with at most
            // four items.
            if (index < 0) {
                ListChecks.throwIndexOverflow();
            }
            Aweme it = (Aweme) item;
            // Slots follow list order: index 0 goes to cover2, index 1 to cover3, index 2 to
            // cover4 and index 3 to cover5.
            if (index == 0) {
                new CollectionCoverBinder(this, this.cover2, it).bindCover();
            } else if (index == 1) {
                new CollectionCoverBinder(this, this.cover3, it).bindCover();
            } else if (index == 2) {
                new CollectionCoverBinder(this, this.cover4, it).bindCover();
            } else if (index == 3) {
                new CollectionCoverBinder(this, this.cover5, it).bindCover();
            }
            index = next;
        }
    }
    public CollectionMainViewHolder(CollectionListMainUIAssem assem, ViewGroup parent) {
        super(ViewUtils.inflate(ViewUtils.from(parent.getContext()), R.layout.c89, parent, false));
        this.assem = assem;
        this.titleView = (TextView)this.itemView.findViewById(R.id.oes);
        this.videosCountView = (TextView)this.itemView.findViewById(R.id.videos);
        this.cover2 = (SmartImageView)this.itemView.findViewById(R.id.video_cover_1);
        this.cover3 = (SmartImageView)this.itemView.findViewById(R.id.video_cover_2);
        this.cover4 = (SmartImageView)this.itemView.findViewById(R.id.video_cover_3);
        this.cover5 = (SmartImageView)this.itemView.findViewById(R.id.video_cover_4);
        this.footerView = this.itemView.findViewById(R.id.n54);
        this.videosDot = this.itemView.findViewById(R.id.videos_dot);
        this.iconView = (TuxIconView)this.itemView.findViewById(R.id.du3);
        // All four thumbnails get the same 6 dp corner radius, converted to pixels for the outline
        // clip.
        Integer radius = 6;
        OutlineClipHelper.applyRoundedClip(this.cover2, DpConverter.dpToPx(radius), null, null, null, null);
        OutlineClipHelper.applyRoundedClip(this.cover3, DpConverter.dpToPx(radius), null, null, null, null);
        OutlineClipHelper.applyRoundedClip(this.cover4, DpConverter.dpToPx(radius), null, null, null, null);
        OutlineClipHelper.applyRoundedClip(this.cover5, DpConverter.dpToPx(radius), null, null, null, null);
    }
}
