/*
 * Row holder that finds its single TextView once at construction; RankTitleAdapter creates it and
 * sets that text when binding.
 */
package app.ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class RankTextViewHolder extends RecyclerView.ViewHolder {
    public final TextView text;

    public RankTextViewHolder(View view) {
        super(view);
        this.text = view.findViewById(R.id.s8y);
    }
}
