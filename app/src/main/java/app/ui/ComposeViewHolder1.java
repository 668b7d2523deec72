/*
 * RecyclerView holder whose whole item view is one ComposeView, kept in a field so binding code
 * can set its content.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public final class ComposeViewHolder1 extends RecyclerView.ViewHolder {
    public final ComposeView composeView;

    public ComposeViewHolder1(ComposeView composeView) {
        super(composeView);
        this.composeView = composeView;
    }
}
