/*
 * Holder for one text row of StringListAdapter; the text view is looked up once when the holder is
 * built, so binding only calls setText.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class StringItemViewHolder extends RecyclerView.ViewHolder {
    public final TuxTextView textView;

    public StringItemViewHolder(View view) {
        super(view);
        this.textView = (TuxTextView) view.findViewById(R.id.yu6);
    }
}
