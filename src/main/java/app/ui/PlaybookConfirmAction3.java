/*
 * One-argument function that ignores its argument and asks the holder's action listener to confirm
 * the item's playbook.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PlaybookConfirmAction3 extends BaseLambda implements Function1 {
    public final PlaybookViewHolder4 viewHolder;
    public final PlaybookFavoriteItem item;

    public PlaybookConfirmAction3(PlaybookViewHolder4 playbookViewHolder4, PlaybookFavoriteItem playbookFavoriteItem) {
        this.viewHolder = playbookViewHolder4;
        this.item = playbookFavoriteItem;
        super(1);
    }

    @Override
    public final Object invoke(Object obj) {
        PlaybookActionListener2 playbookActionListener2 = this.viewHolder.actionListener;
        if (playbookActionListener2 != null) {
            // A new PlaybookCancelAction for the same holder and item is passed along, so the
            // listener can run it to reset the item and report a false action.
            playbookActionListener2.onPlaybookConfirm(this.item.playbook, new PlaybookCancelAction(this.viewHolder, this.item));
        }
        return Unit.INSTANCE;
    }
}
