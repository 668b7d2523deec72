/*
 * Binds an optional subtitle into one TextView of a RecyclerView item, using a parenthesised
 * pattern.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import java.util.Arrays;

/**
 * 在括号内显示副标题的 ViewHolder。
 */
public final class SubtitleViewHolder2 extends RecyclerView.ViewHolder {
    public final View itemView;

    public SubtitleViewHolder2(View itemView) {
        super(itemView);
        this.itemView = itemView;
    }

    public final void setSubtitle(String subtitle) {
        // A null or empty subtitle clears the text; otherwise the subtitle is the only argument of
        // " (%s)". The view is looked up by id on each call.
        if (subtitle == null || subtitle.length() <= 0) {
            ((TextView) this.itemView.findViewById(R.id.h43)).setText(null);
        } else {
            ((TextView) this.itemView.findViewById(R.id.h43)).setText(ViewUtils5.format(" (%s)", Arrays.copyOf(new Object[]{subtitle}, 1)));
        }
    }
}
