/*
 * Recycler view holder for one tag chip that keeps its root view and label text view for binding.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class TagViewHolder extends RecyclerView.ViewHolder {

    public final View rootView;

    public final TuxTextView textView;

    public TagViewHolder(View view) {
        super(view);
        this.rootView = view;
        // The label is looked up once when the holder is built, so rebinding does not search the
        // view tree again.
        this.textView = (TuxTextView) view.findViewById(R.id.nn9);
    }
}
