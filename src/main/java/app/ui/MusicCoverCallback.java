/*
 * Shows a fetched video cover bitmap in the music draft's retry image view when that view exists,
 * and ignores failures. Unlike DraftCoverCallback, it touches no loading state and launches
 * nothing.
 */
package app.ui;

import android.graphics.Bitmap;

import androidx.appcompat.widget.AppCompatImageView;

import com.ss.android.ugc.aweme.music.v2.assem.MusicDraftAssem;
import com.ss.android.ugc.aweme.services.effect.IEffectService;

public final class MusicCoverCallback implements IEffectService.OnVideoCoverCallback {
    public final MusicDraftAssem assem;

    public MusicCoverCallback(MusicDraftAssem musicDraftAssem) {
        this.assem = musicDraftAssem;
    }

    @Override
    public final void onGetVideoCoverSuccess(Bitmap bitmap) {
        AppCompatImageView appCompatImageView = (AppCompatImageView) this.assem.retryViewLazy.getValue();
        if (appCompatImageView != null) {
            appCompatImageView.setImageBitmap(bitmap);
        }
    }

    @Override
    public final void onGetVideoCoverFailed(int i) {
    }
}
