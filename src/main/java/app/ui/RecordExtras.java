/*
 * No-op music action listener: it reports itself as never active and ignores init, release, pause,
 * resume and music or effect changes, so it can be registered wherever a listener is required
 * without side effects.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class RecordExtras implements MusicActionListener2 {

    @Override
    public final boolean isActive() {
        return false;
    }

    @Override
    public final void onMusicAndEffectChanged(MusicModel model, Effect effect) {

    }

    @Override
    public final void onInit() {

    }

    @Override
    public final void onRelease() {

    }

    @Override
    public final void onPause() {

    }

    @Override
    public final void onResume() {

    }
}
