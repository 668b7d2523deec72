/*
 * Shared StickerService whose seven callbacks all do nothing, so hide, show, play state, rect,
 * seek and volume events have no effect. One INSTANCE serves every caller, since the class keeps
 * no state.
 */
package app.ui;

import android.graphics.Rect;

public final class NoOpStickerViewListener implements StickerService {
    public static final NoOpStickerViewListener INSTANCE = new NoOpStickerViewListener();

    @Override
    public void hide() {
    }

    @Override
    public void show() {
    }

    @Override
    public void onPlayStateChanged(boolean isPlaying, float position) {
    }

    @Override
    public void onRectChanged(Rect rect) {
    }

    @Override
    public void onSeekEnd() {
    }

    @Override
    public void onSeekStart() {
    }

    @Override
    public void onVolumeChanged(boolean mute, float volume) {
    }
}
