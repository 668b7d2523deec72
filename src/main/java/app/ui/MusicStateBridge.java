/*
 * Adapts a MusicViewHolder's action listener to MusicStateCallback: selectMusic is forwarded
 * unchanged, and isEnabled returns the listener's isLoading.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicStateBridge implements MusicStateCallback {
    public final MusicViewHolder holder;

    public MusicStateBridge(MusicViewHolder musicViewHolder) {
        this.holder = musicViewHolder;
    }

    @Override
    public final boolean isEnabled() {
        return this.holder.actionListener.isLoading();
    }

    @Override
    public final void selectMusic(MusicModel musicModel, boolean isFooter) {
        this.holder.actionListener.selectMusic(musicModel, isFooter);
    }
}
