/*
 * A playback control whose play, pause, resume and release methods do nothing. Any sequence of
 * calls keeps no state and throws nothing.
 */
package app.ui;

import com.ss.android.ugc.aweme.casting.api.IPlaybackControlService;

public final class NoopPlaybackControl implements IPlaybackControlService {
    @Override // com.ss.android.ugc.aweme.casting.api.IPlaybackControlService
    public final void play() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.IPlaybackControlService
    public final void pause() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.IPlaybackControlService
    public final void resume() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.IPlaybackControlService
    public final void release() {
    }
}
