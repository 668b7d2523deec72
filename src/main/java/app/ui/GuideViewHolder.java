/*
 * RecyclerView row holder for a follow candidate entry. It looks up its icon, title, subtitle and
 * action button views once at construction so binding code can reuse them, and it keeps a
 * reference to the FollowCandidateAdapter passed in.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class GuideViewHolder extends RecyclerView.ViewHolder {
    public final FollowCandidateAdapter adapter;
    public final LoadingIconButton actionButton;
    public final ImageView icon;
    public final ScalableTextView2 subtitle;
    public final ScalableTextView2 title;

    public GuideViewHolder(FollowCandidateAdapter followCandidateAdapter, View view) {
        super(view);
        this.adapter = followCandidateAdapter;
        // Each id must map to a view of the cast type or the cast throws; an id missing from the
        // row leaves its field null.
        this.icon = (ImageView) view.findViewById(R.id.ktl);
        this.title = (ScalableTextView2) view.findViewById(R.id.zfd);
        this.subtitle = (ScalableTextView2) view.findViewById(R.id.z6z);
        this.actionButton = (LoadingIconButton) view.findViewById(R.id.cen);
    }
}
