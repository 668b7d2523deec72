/*
 * A casting player whose play, pause, stop, resume and release methods each return at once with no
 * effect. No state is kept, so any order of calls, or repeated calls, behaves the same.
 */
package app.ui;

import com.ss.android.ugc.aweme.casting.api.ICastingPlayerService;

public final class NoopCastingPlayer implements ICastingPlayerService {
    @Override // com.ss.android.ugc.aweme.casting.api.ICastingPlayerService
    public final void play() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.ICastingPlayerService
    public final void pause() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.ICastingPlayerService
    public final void stopPlayback() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.ICastingPlayerService
    public final void resume() {
    }

    @Override // com.ss.android.ugc.aweme.casting.api.ICastingPlayerService
    public final void release() {
    }
}
