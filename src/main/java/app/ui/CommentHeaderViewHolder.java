/*
 * View holder for a comment header row that caches its leading icon, title and trailing icon views
 * at construction. It also installs on the row view a LabelAccessibilityDelegate built from this
 * holder and the value 3.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.icon.TuxIconView;
import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

import p4.ViewTouchHelper;

public final class CommentHeaderViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView titleView;
    public final TuxIconView trailingIcon;
    public final TuxIconView leadingIcon;

    public CommentHeaderViewHolder(View view) {
        super(view);
        this.leadingIcon = (TuxIconView) view.findViewById(R.id.gg9);
        this.titleView = (TuxTextView) view.findViewById(R.id.gg_);
        this.trailingIcon = (TuxIconView) view.findViewById(R.id.gg8);
        ViewTouchHelper.setAccessibilityDelegate(view, new LabelAccessibilityDelegate(this, 3));
    }
}
