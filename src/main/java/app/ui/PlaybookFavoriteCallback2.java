/*
 * Bridges item-level actions in a favorites tab to the fragment's PlaybookActionListener,
 * attaching the fragment's adapter; with no listener set, actions are dropped and both time
 * getters return 0.
 */
package app.ui;

import com.bytedance.android.live.liveinteract.multiguestv3.main.play.playbook.anchor.playbooklist.PlaybookFavoriteSelectFragment;

import webcast.data.multi_guest_play.Playbook;

public final class PlaybookFavoriteCallback2 implements PlaybookActionListener2 {
    public final PlaybookFavoriteSelectFragment fragment;

    /**
     * Source changes go to onSourceChange with the save info passed through unchanged; the boolean
     * argument is not forwarded.
     */
    @Override // app.ui.PlaybookActionListener2
    public final void onPlaybookAction(Playbook playbook, boolean z, PlaybookSaveInfo playbookSaveInfo) {
        // The listener is read from the fragment on each call, so one assigned later is used.
        PlaybookActionListener playbookActionListener = this.fragment.actionListener;
        if (playbookActionListener != null) {
            playbookActionListener.onSourceChange(playbook, this.fragment.getAdapter(), playbookSaveInfo);
        }
    }

    /**
     * Confirmations become onFavorite calls, which carry the cancel action to the listener.
     */
    @Override // app.ui.PlaybookActionListener2
    public final void onPlaybookConfirm(Playbook playbook, PlaybookCancelAction playbookCancelAction) {
        PlaybookActionListener playbookActionListener = this.fragment.actionListener;
        if (playbookActionListener != null) {
            playbookActionListener.onFavorite(playbook, this.fragment.getAdapter(), playbookCancelAction);
        }
    }

    @Override // app.ui.PlaybookActionListener2
    public final long getPlaybookStartTime() {
        PlaybookActionListener playbookActionListener = this.fragment.actionListener;
        if (playbookActionListener != null) {
            // The start time returned here is the listener's getTotalCount value.
            return playbookActionListener.getTotalCount();
        }
        return 0;
    }

    @Override // app.ui.PlaybookActionListener2
    public final long getPlaybookEndTime() {
        PlaybookActionListener playbookActionListener = this.fragment.actionListener;
        if (playbookActionListener != null) {
            return playbookActionListener.getPlaybookEndTime();
        }
        return 0;
    }

    public PlaybookFavoriteCallback2(PlaybookFavoriteSelectFragment playbookFavoriteSelectFragment) {
        this.fragment = playbookFavoriteSelectFragment;
    }
}
