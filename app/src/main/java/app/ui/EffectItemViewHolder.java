/*
 * Keeps the four child views of an effect list item, looked up by id once when the holder is
 * built, so binding code can reach them directly; the title and subtitle must be ScalableTextView2
 * or the cast fails.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class EffectItemViewHolder extends RecyclerView.ViewHolder {
    public final View imageView;
    public final View badgeView;
    public final ScalableTextView2 subtitleView;
    public final ScalableTextView2 titleView;

    public EffectItemViewHolder(View view) {
        super(view);
        this.imageView = view.findViewById(R.id.xm7);
        this.titleView = (ScalableTextView2) view.findViewById(R.id.z17);
        this.subtitleView = (ScalableTextView2) view.findViewById(R.id.z18);
        this.badgeView = view.findViewById(R.id.c46);
    }
}
