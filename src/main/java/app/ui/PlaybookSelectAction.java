/*
 * Click action bound when the optional flag is off, the playbook is inactive, or permission is
 * false. It selects the playbook with shouldApply true and ignores its argument.
 */
package app.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookSelectAction extends LambdaBase implements Function1 {
    public final PlaybookFavoritesViewHolder holder;
    public final Playbook playbook;

    @Override
    public final Object invoke(Object obj) {
        this.holder.callback.setPlaybookSelected(this.playbook, true);
        return Unit.INSTANCE;
    }

    public PlaybookSelectAction(PlaybookFavoritesViewHolder holder, Playbook playbook) {
        super(1);
        this.holder = holder;
        this.playbook = playbook;
    }
}
