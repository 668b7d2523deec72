/*
 * Click action bound for the current playbook and after a reset. It selects the playbook through
 * the callback with shouldApply true and ignores the click argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookPlayAction extends LambdaBase implements Function1 {
    public final PlaybookFavoritesViewHolder holder;
    public final Playbook playbook;

    @Override
    public final Object invoke(Object obj) {
        this.holder.callback.setPlaybookSelected(this.playbook, true);
        return Unit.INSTANCE;
    }

    public PlaybookPlayAction(PlaybookFavoritesViewHolder holder, Playbook playbook) {
        super(1);
        this.holder = holder;
        this.playbook = playbook;
    }
}
