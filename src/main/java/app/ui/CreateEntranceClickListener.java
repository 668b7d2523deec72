/*
 * Click handler that triggers actions.createEntrance() on the holder and then reports a
 * create_entrance click under playbook_original; the action runs before the report.
 */
package app.ui;

import android.view.View;

public final class CreateEntranceClickListener implements View.OnClickListener {
    public final PlaybookPolymerizationHeaderTopViewHolder holder;

    public CreateEntranceClickListener(PlaybookPolymerizationHeaderTopViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public final void onClick(View v) {
        holder.actions.createEntrance();
        PlaybookEventReporter2.reportClick("playbook_original", "create_entrance", null, "create", false, null, null);
    }
}
