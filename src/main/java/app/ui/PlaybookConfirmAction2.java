/*
 * Click action for a favorites item that is active but is not the current playbook. It asks the
 * callback to confirm the playbook and passes along a PlaybookFavoriteResetAction for the same
 * holder and playbook.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookConfirmAction2 extends LambdaBase implements Function1 {
    public final PlaybookFavoritesViewHolder holder;
    public final Playbook playbook;

    @Override
    public final Object invoke(Object obj) {
        PlaybookFavoritesViewHolder holder = this.holder;
        holder.callback.confirmPlaybook(this.playbook, new PlaybookFavoriteResetAction(holder, this.playbook));
        return Unit.INSTANCE;
    }

    public PlaybookConfirmAction2(PlaybookFavoritesViewHolder holder, Playbook playbook) {
        super(1);
        this.holder = holder;
        this.playbook = playbook;
    }
}
