/*
 * Zero-argument action that undoes a favorite item's action. It resets the holder's action state
 * for the item to false, then reports a false action with the item's playbook and save info.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class PlaybookCancelAction extends BaseLambda implements Function0 {
    public final PlaybookViewHolder4 viewHolder;
    public final PlaybookFavoriteItem item;

    public PlaybookCancelAction(PlaybookViewHolder4 playbookViewHolder4, PlaybookFavoriteItem playbookFavoriteItem) {
        this.viewHolder = playbookViewHolder4;
        this.item = playbookFavoriteItem;
        super(0);
    }

    @Override
    public final Object invoke() {
        // The state reset happens even when no action listener is attached; only the report is
        // skipped.
        this.viewHolder.updateActionState(this.item, false);
        PlaybookActionListener2 playbookActionListener2 = this.viewHolder.actionListener;
        if (playbookActionListener2 != null) {
            PlaybookFavoriteItem playbookFavoriteItem = this.item;
            playbookActionListener2.onPlaybookAction(playbookFavoriteItem.playbook, false, playbookFavoriteItem.saveInfo);
        }
        return Unit.INSTANCE;
    }
}
