/*
 * Click handler that forwards every click to the holder's actions.createEntrance(), with no click
 * report, unlike CreateEntranceClickListener.
 */
package app.ui;

import android.view.View;

public final class CreateClickListener implements View.OnClickListener {
    public final PlaybookPolymerizationHeaderTopViewHolder holder;

    @Override
    public final void onClick(View v) {
        holder.actions.createEntrance();
    }

    public CreateClickListener(PlaybookPolymerizationHeaderTopViewHolder holder) {
        this.holder = holder;
    }
}
