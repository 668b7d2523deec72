/*
 * Debounced click listener for the create icon: for a non-null view it calls
 * actions.createEntrance() and then reports the create_entrance click.
 */
package app.ui;

import android.view.View;

public final class CreateThrottleClick extends DebouncedClickListener9 {
    public final PlaybookHeaderTopViewHolder owner;

    public CreateThrottleClick(PlaybookHeaderTopViewHolder headerHolder) {
        super(300L);
        this.owner = headerHolder;
    }

    @Override
    public final void onDebouncedClick(View v) {
        // A null view skips both the action and the report.
        if (v != null) {
            owner.actions.createEntrance();
            PlaybookEventReporter2.reportClick("playbook_original",
                    "create_entrance", null, "create", false, null, null);
        }
    }
}
