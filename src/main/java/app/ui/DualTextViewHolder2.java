/*
 * Holder that looks up the title and subtitle views once, when it is built, so binding repeats no
 * lookups; both ids must resolve to BadgeView7 views.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class DualTextViewHolder2 extends RecyclerView.ViewHolder {
    public final BadgeView7 titleView;
    public final BadgeView7 subtitleView;

    public DualTextViewHolder2(View view) {
        super(view);
        this.titleView = (BadgeView7) view.findViewById(R.id.zbi);
        this.subtitleView = (BadgeView7) view.findViewById(R.id.yhf);
    }
}
