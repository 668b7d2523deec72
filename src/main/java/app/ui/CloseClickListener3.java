/*
 * Click handler that forwards every click on its view to the holder's actions.close2(), without
 * looking at which view was clicked.
 */
package app.ui;

import android.view.View;

public final class CloseClickListener3 implements View.OnClickListener {
    public final PlaybookPolymerizationHeaderTopViewHolder holder;

    @Override
    public final void onClick(View v) {
        holder.actions.close2();
    }

    public CloseClickListener3(PlaybookPolymerizationHeaderTopViewHolder holder) {
        this.holder = holder;
    }
}
