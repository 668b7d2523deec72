/*
 * Row holder for StringArrayAdapter that caches two text views by id: one shows the item string,
 * the other carries the icon drawn at bind time.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class IconTextViewHolder extends RecyclerView.ViewHolder {

    public final TuxTextView titleText;
    public final TuxTextView iconText;

    public IconTextViewHolder(View itemView) {
        super(itemView);
        this.titleText = itemView.findViewById(R.id.zuo);
        this.iconText = itemView.findViewById(R.id.zui);
    }
}
