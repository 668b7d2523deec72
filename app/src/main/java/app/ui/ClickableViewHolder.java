/*
 * Holds one RecyclerView row for ClickableListAdapter and caches its text view, found once by id
 * so binding needs no lookup.
 */
package app.ui;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;
import com.ss.android.ugc.tiktok.lite.R;

public final class ClickableViewHolder extends RecyclerView.ViewHolder {

    public final TuxTextView textView;

    public ClickableViewHolder(@NonNull View itemView) {
        super(itemView);
        this.textView = itemView.findViewById(R.id.nlr);
    }
}
