/*
 * Holds one free-text question row: the title view and the container that QuestionAdapter clears
 * and refills with a fresh input view on every bind.
 */
package app.ui;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

public final class InputViewHolder extends RecyclerView.ViewHolder {
    public final ViewGroup container;
    public final QuestionAdapter adapter;
    public final ScalableTextView2 titleView;

    public InputViewHolder(QuestionAdapter questionAdapter, View itemView) {
        super(itemView);
        this.adapter = questionAdapter;
        this.container = (ViewGroup) itemView.findViewById(R.id.ffu);
        this.titleView = (ScalableTextView2) itemView.findViewById(R.id.yqm);
    }
}
