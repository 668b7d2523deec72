/*
 * Holds a feed item's root view and the host activity. The constructor attaches a touch listener
 * and a strong mask touch effect to that view. A static helper returns a shared story's cover
 * image only when the item may be shown.
 */
package app.ui;

import app.lambda.ViewTouchListener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.aweme.base.model.UrlModel;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.Video;

public final class AwemeViewHolder2 extends RecyclerView.ViewHolder {
    public final HostActivity activity;
    public final View rootView;

    public AwemeViewHolder2(View view, HostActivity hostActivity) {
        super(view);
        this.rootView = view;
        this.activity = hostActivity;
        ViewUtils5.setTouchListener(new ViewTouchListener(this, 199), view);
        TouchEffectUtil.applyTouchEffect(view, AnimProperty.STRONG_MASK, 0.0f);
    }

    /**
     * Each guard returns null, so a cover comes back only when all of these hold: the item is
     * non-null, it is visible as a shared story, it is not hidden as a comment post, and it is not
     * prohibited. An item that passes every check but has no video still yields null.
     */
    public static UrlModel getSharedStoryCover(Aweme aweme) {
        if (aweme == null) {
            return null;
        }
        if (!AwemeExtKt.isSharedStoryVisible(aweme)) {
            return null;
        }
        if (AwemeExtKt.isCommentPostInvisible(aweme)) {
            return null;
        }
        if (AwemeExtKt.isProhibited(aweme)) {
            return null;
        }
        Video video = aweme.getVideo();
        if (video != null) {
            return video.getCover();
        }
        return null;
    }
}
