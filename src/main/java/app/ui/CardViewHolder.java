/*
 * Recycler view holder that finds a card's avatar, three text views and rounded container by
 * resource id once, in the constructor, and keeps them in final fields. Binding code can then read
 * these fields without a view lookup for each bound item.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.bytedance.tux.widget.RadiusLayout;
import com.ss.android.ugc.tiktok.lite.R;

public final class CardViewHolder extends RecyclerView.ViewHolder {

    public CardViewHolder(View view) {
        super(view);
        rootView = view;
        // findViewById gives null when an id is missing, so that field is null; a view of a
        // different type makes the cast throw ClassCastException.
        View av = view.findViewById(R.id.es1);
        avatarView = (AvatarView) av;
        TuxTextView tv1 = (TuxTextView) view.findViewById(R.id.esa);
        titleView = tv1;
        TuxTextView tv2 = (TuxTextView) view.findViewById(R.id.erh);
        subtitleView = tv2;
        View radius = view.findViewById(R.id.erc);
        radiusLayout = (RadiusLayout) radius;
        TuxTextView tv3 = (TuxTextView) view.findViewById(R.id.erb);
        footerView = tv3;
    }

    public final View rootView;
    public final AvatarView avatarView;
    public final TuxTextView titleView;
    public final TuxTextView subtitleView;
    public final RadiusLayout radiusLayout;
    public final TuxTextView footerView;
}
