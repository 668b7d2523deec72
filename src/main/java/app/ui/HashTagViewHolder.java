/*
 * Row holder that binds a hashtag item's child views by id and, when the owning adapter has a card
 * holder, creates a video player view for the row. The player view comes from the GameVideoApi
 * registered under the card holder's apiKey and uses the registry container's context. It is added
 * to the card holder's createdViews list before being kept as successView.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.android.live.design.view.icon.LiveIconView;
import com.bytedance.tux.icon.TuxIconView;
import com.ss.android.ugc.tiktok.lite.R;

public final class HashTagViewHolder extends RecyclerView.ViewHolder {
    public final View arrowView;
    public final TextView countView;
    public final ImageView iconView;
    public final View itemView;
    public final LiveIconView liveIconView;
    public final ImageView livingFeatureImage;
    public final TextView livingFeatureText;
    public final TextView nameView;
    public final View risingAnchorView;
    public final TuxIconView self;
    public final GameMixVideoView successView;
    public final ViewGroup videoContainer;

    public HashTagViewHolder(VideoFeedAdapter videoFeedAdapter, View view) {
        super(view);
        this.itemView = view;
        this.videoContainer = (ViewGroup) view.findViewById(R.id.video_view_container);
        // successView stays null when there is no card holder, no API for the key, or the API
        // returns no view.
        VideoCardHolder cardHolder = videoFeedAdapter.cardHolder;
        GameVideoPlayerView videoView = null;
        if (cardHolder != null) {
            VideoApiRegistry registry = cardHolder.registry;
            GameVideoApi api = registry.findApi(cardHolder.apiKey);
            if (api != null) {
                GameVideoPlayerView createdView = api.createVideoView(registry.container.getContext());
                if (createdView != null) {
                    // Each created player view is appended to the card holder's createdViews, so
                    // one card holder collects the views of every row built with it.
                    cardHolder.createdViews.add(createdView);
                    videoView = createdView;
                }
            }
        }
        this.successView = videoView;
        // The remaining views are looked up on the item view by id; an id that is not found leaves
        // that field null.
        this.iconView = (ImageView) this.itemView.findViewById(R.id.id0);
        this.nameView = (TextView) this.itemView.findViewById(R.id.you);
        this.livingFeatureImage = (ImageView) this.itemView.findViewById(R.id.ksi);
        this.livingFeatureText = (TextView) this.itemView.findViewById(R.id.yha);
        this.countView = (TextView) this.itemView.findViewById(R.id.z21);
        this.liveIconView = (LiveIconView) this.itemView.findViewById(R.id.jge);
        this.risingAnchorView = this.itemView.findViewById(R.id.ica);
        this.self = (TuxIconView) this.itemView.findViewById(R.id.jf8);
        this.arrowView = this.itemView.findViewById(R.id.ic2);
    }
}
