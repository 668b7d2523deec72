/*
 * Holds the views of one push-off reason row, looked up once when the holder is created so that
 * binding does not search the tree again.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class PushOffReasonViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView reasonText;
    public final TuxCheckBox checkBox;
    public final View rootView;

    public PushOffReasonViewHolder(View itemView) {
        super(itemView);
        // This is the same object as itemView; the adapter attaches its row click listener to it.
        this.rootView = itemView;
        this.reasonText = (TuxTextView) itemView.findViewById(R.id.s65);
        this.checkBox = (TuxCheckBox) itemView.findViewById(R.id.s62);
    }

}
