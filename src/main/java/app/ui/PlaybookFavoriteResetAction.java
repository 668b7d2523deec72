/*
 * Restores a favorites item after confirmation. It sets the action text back to the wav string,
 * rebinds a PlaybookPlayAction on the action view, and tells the callback the playbook is selected
 * with shouldApply false.
 */
package app.ui;

import com.ss.android.ugc.tiktok.lite.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookFavoriteResetAction extends LambdaBase implements Function0 {
    public final PlaybookFavoritesViewHolder holder;
    public final Playbook playbook;

    @Override
    public final Object invoke() {
        PlaybookFavoritesViewHolder holder = this.holder;
        Playbook playbook = this.playbook;
        holder.actionText.setText(DisplayUtils3.getStringResource(R.string.wav));
        // The 500 ms throttle matches the action bindings made in
        // PlaybookFavoritesViewHolder.bind.
        LiveUtilsKt.setThrottledClick(500L, holder.actionView, new PlaybookPlayAction(holder, playbook));
        this.holder.callback.setPlaybookSelected(this.playbook, false);
        return Unit.INSTANCE;
    }

    public PlaybookFavoriteResetAction(PlaybookFavoritesViewHolder holder, Playbook playbook) {
        super(0);
        this.holder = holder;
        this.playbook = playbook;
    }
}
