/*
 * RecyclerView view holder that looks up an avatar, three scalable text views and one plain view
 * once, at construction, so binding code can read the fields instead of searching the tree. Its
 * disposable and animator set start out null.
 */
package app.ui;

import android.animation.AnimatorSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

/**
 * View holder with an avatar, three text views and one plain view.
 */
public final class FeedItemViewHolder2 extends RecyclerView.ViewHolder {

    public final AvatarView6 avatarView;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 subtitleView;
    public final View dividerView;
    public final ScalableTextView2 badgeView;
    public Disposable8 disposable;
    public AnimatorSet animatorSet;

    public FeedItemViewHolder2(View view) {
        super(view);
        // findViewById returns null for an id that is absent; a view of another type makes the
        // cast throw.
        this.avatarView = (AvatarView6) view.findViewById(R.id.kqv);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.ycm);
        this.subtitleView = (ScalableTextView2) view.findViewById(R.id.ycl);
        this.dividerView = view.findViewById(R.id.nh6);
        this.badgeView = (ScalableTextView2) view.findViewById(R.id.icw);
    }
}
