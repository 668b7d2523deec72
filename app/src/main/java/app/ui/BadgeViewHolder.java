/*
 * Common base for the text and image badge holders, so one adapter can cast any holder it created.
 */
package app.ui;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BadgeViewHolder extends RecyclerView.ViewHolder {
    public BadgeViewHolder(View view) {
        super(view);
    }
}
