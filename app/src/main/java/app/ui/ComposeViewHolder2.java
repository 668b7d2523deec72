/*
 * RecyclerView holder built around a single ComposeView, which is also its item view and is
 * exposed for setting content on bind.
 */
package app.ui;

import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.RecyclerView;

public final class ComposeViewHolder2 extends RecyclerView.ViewHolder {
    public final ComposeView composeView;

    public ComposeViewHolder2(ComposeView composeView) {
        super(composeView);
        this.composeView = composeView;
    }
}
