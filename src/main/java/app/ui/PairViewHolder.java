/*
 * Row holder for PairListAdapter that keeps the item view, its text view and the bound value; the
 * long-press listener receives this holder, whose data field each bind replaces.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class PairViewHolder extends RecyclerView.ViewHolder {

    public final ScalableTextView2 textView;
    public Object data;
    public final View rootView;

    public PairViewHolder(View itemView) {
        super(itemView);
        this.rootView = itemView;
        this.textView = itemView.findViewById(R.id.eir);
        itemView.setOnLongClickListener(new LongPressListener4(this, 4));
    }
}
