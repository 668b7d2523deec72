/*
 * Holds one poll option row for a RecyclerView and looks up the row's container, title and
 * description views once, when the holder is created.
 */
package app.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PollOptionViewHolder extends RecyclerView.ViewHolder {
    public final ConstraintLayout container;
    public final ScalableTextView2 titleView;
    public final ScalableTextView2 descriptionView;

    public PollOptionViewHolder(View view) {
        super(view);
        // findViewById returns null when an id is absent from this row's view, and the field is
        // then left null.
        this.container = (ConstraintLayout) view.findViewById(R.id.vsm);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.rwo);
        this.descriptionView = (ScalableTextView2) view.findViewById(R.id.r4n);
    }
}
