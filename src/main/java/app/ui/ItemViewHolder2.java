/*
 * Holds an item view with touch intercepting enabled through ViewTouchHelper and keeps its
 * ScalableTextView, which is looked up once during construction.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ss.android.ugc.tiktok.lite.R;

import p4.ViewTouchHelper;

public final class ItemViewHolder2 extends RecyclerView.ViewHolder {
    public final ScalableTextView actionText;

    public ItemViewHolder2(View view) {
        super(view);
        ViewTouchHelper.setTouchInterceptEnabled(view, true);
        this.actionText = (ScalableTextView) view.findViewById(R.id.d7j);
    }
}
