/*
 * RecyclerView holder for a feed card. The constructor looks up the cover, title, avatar, name,
 * stats and container views once, and bindCover loads the current aweme's video cover into the
 * cover view. The aweme field is assigned from outside before binding. The other cover-holder
 * callbacks are empty, and hasPendingUpdate always reports false.
 */
package app.ui;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.lighten.loader.SmartImageView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.base.ui.SmartAvatarImageView;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.Video;
import com.ss.android.ugc.tiktok.lite.R;

public final class FeedCardViewHolder extends RecyclerView.ViewHolder implements CoverHolder {
    /**
     * Mutable and nullable. bindCover reads it at call time, so it must be assigned before
     * bindCover runs.
     */
    public Aweme aweme;

    public final AwemeItemActions callback;

    public final SmartImageView coverView;

    public final RelativeLayout container;

    public final SmartAvatarImageView avatarView;

    public final TuxTextView nameView;

    public final TuxTextView statsView;

    public final TuxTextView titleView;

    public FeedCardViewHolder(View view, AwemeItemActions awemeItemActions) {
        super(view);
        this.callback = awemeItemActions;
        // Each lookup is cast to a fixed widget type, so a layout whose ids hold other view types
        // fails here with a ClassCastException.
        this.coverView = (SmartImageView) view.findViewById(R.id.h6q);
        this.titleView = (TuxTextView) view.findViewById(R.id.h6n);
        this.avatarView = (SmartAvatarImageView) view.findViewById(R.id.h6s);
        this.nameView = (TuxTextView) view.findViewById(R.id.h6u);
        this.statsView = (TuxTextView) view.findViewById(R.id.h6t);
        this.container = (RelativeLayout) view.findViewById(R.id.h6w);
    }

    @Override
    public final void bindCover() {
        UrlModel urlModel;
        Video video;
        Aweme aweme2 = this.aweme;
        // A missing aweme or a missing video both give a null cover model, which is still
        // converted and passed on to build the request.
        if (aweme2 != null && (video = aweme2.getVideo()) != null) {
            urlModel = video.getCover();
        } else {
            urlModel = null;
        }
        LightenImageRequestBuilder fromUrlModel = ImageRequestFactory4.fromUrlModel(ImageUrlModelsKt.toImageUrlModel(urlModel));
        // Resize dimensions come from a preset looked up with 201. When the lookup returns null,
        // no resize is set on the request.
        int[] iArr = FeedDimensionUtil2.getDimensions(201);
        if (iArr != null) {
            fromUrlModel.setResize(iArr);
        }
        // The target is set before tryLoad so that the loaded image is delivered to the cover
        // view.
        fromUrlModel.target = this.coverView;
        ViewUtils5.tryLoad(fromUrlModel);
    }

    @Override
    public final boolean hasPendingUpdate() {
        return false;
    }

    @Override
    public final void onHide() {
    }

    @Override
    public final void onPageSelected(boolean z) {
    }

    @Override
    public final void onPause() {
    }

    @Override
    public final void onShow() {
    }

    @Override
    public final void setUserVisibleHint(boolean z) {
    }
}
