/*
 * Holds one topic row; its textView stays null until the code that builds the row's views assigns
 * it.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.bytedance.tux.input.TuxTextView;

public final class AddYoursTopicViewHolder extends RecyclerView.ViewHolder {

    public TuxTextView textView;

    public AddYoursTopicViewHolder(View itemView) {
        super(itemView);
    }
}
