/*
 * Music action listener whose callbacks all do nothing and which never asks for auto play, for
 * callers that need a listener but no reaction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;
import com.ss.android.ugc.effectmanager.effect.model.Effect;

public final class EmptyMusicActionListener implements MusicActionListener2 {
    @Override
    public final void onAttach() {
    }

    @Override
    public final void onDetach() {
    }

    @Override
    public final boolean isAutoPlay() {
        // Auto play is always off for this listener.
        return false;
    }

    @Override
    public final void onMusicSelected(MusicModel musicModel, Effect effect) {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
    }
}
