/*
 * Chooses the draft entrance action from a remote int setting and the draft count.
 */
package app.ui;

import android.content.Context;

public final class DraftEntranceResolver {
    public final Context context;
    public final int draftCount;

    public DraftEntranceResolver(int i, Context context2) {
        this.draftCount = i;
        this.context = context2;
    }

    public final DraftEntranceAction resolveAction() {
        // When the setting is 0, more than one draft leads to the draft box and 0 or 1 draft leads
        // to edit, so 3 drafts give GO_DRAFT_BOX. Any other value gives GO_EDIT_OR_DRAFT_BOX.
        if (Mdp.getInstance().getInt(31744, 0, "mdp_draft_entrance_action", true) == 0) {
            if (this.draftCount > 1) {
                return DraftEntranceAction.GO_DRAFT_BOX;
            }
            return DraftEntranceAction.GO_EDIT;
        }
        return DraftEntranceAction.GO_EDIT_OR_DRAFT_BOX;
    }
}
