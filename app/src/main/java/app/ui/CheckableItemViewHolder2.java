/*
 * RecyclerView holder that keeps direct references to a row's title text and checkbox, so binding
 * code needs no repeated view lookups.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class CheckableItemViewHolder2 extends RecyclerView.ViewHolder {
    public final TuxCheckBox checkBox;
    public final TuxTextView titleView;

    public CheckableItemViewHolder2(View view, TuxTextView tuxtextview, TuxCheckBox tuxcheckbox) {
        super(view);
        this.titleView = tuxtextview;
        this.checkBox = tuxcheckbox;
    }
}
