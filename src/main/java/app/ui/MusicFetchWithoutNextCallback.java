/*
 * Once music is bound, forwards the model, id and type to the listener with autoPlay and silent
 * true and every remaining flag false.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicFetchWithoutNextCallback implements MusicChallengeCallback {

    public final int type;
    public final boolean autoPlay;
    public final boolean silent;
    public final MusicSelectListener listener;
    public final String musicId;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onMusicBound(Object result) {
        // autoPlay goes fourth and silent fifth here, one slot earlier than in
        // MusicFetchCallback6.
        this.listener.onMusicSelected(this.type, (MusicModel) result, this.musicId, this.autoPlay, this.silent, false, false, false, false, false);
    }

    public MusicFetchWithoutNextCallback(MusicSelectListener listener, String musicId, int type) {
        this.listener = listener;
        this.musicId = musicId;
        // Both flags are fixed here rather than passed in.
        this.autoPlay = true;
        this.silent = true;
        this.type = type;
    }
}
