/*
 * View holder for a comment footer row that looks up its icon, text and IndicatorAnimationView
 * children once at construction and exposes them, with the root view, as final fields;
 * findViewById yields null for any id absent from the layout.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class CommentFooterViewHolder extends RecyclerView.ViewHolder {
    public final View rootView;
    public final TuxIconView iconView;
    public final TuxTextView textView;
    public final IndicatorAnimationView extraView;

    public CommentFooterViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.iconView = (TuxIconView)this.rootView.findViewById(R.id.gg9);
        this.textView = (TuxTextView)this.rootView.findViewById(R.id.gg_);
        this.extraView = (IndicatorAnimationView)this.rootView.findViewById(R.id.gga);
    }
}
