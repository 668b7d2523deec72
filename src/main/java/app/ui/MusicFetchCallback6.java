/*
 * Once the challenge check binds its music, forwards the MusicModel to the listener along with the
 * music id, type and the flags fixed at construction.
 */
package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public final class MusicFetchCallback6 implements MusicChallengeCallback {

    public final int type;
    public final boolean autoPlay;
    public final boolean silent;
    public final boolean fromCache;
    public final boolean fromNetwork;
    public final boolean withHistory;
    public final boolean withFallback;
    public final MusicSelectListener listener;
    public final String musicId;

    @Override
    public final void onStart() {
    }

    @Override
    public final void onMusicBound(Object result) {
        // The fourth argument is always false and autoPlay goes fifth, whereas
        // MusicFetchWithoutNextCallback passes autoPlay fourth. withFallback goes before
        // withHistory, the reverse of their field order.
        this.listener.onMusicSelected(this.type, (MusicModel) result, this.musicId, false, this.autoPlay, this.silent, this.fromCache, this.fromNetwork, this.withFallback, this.withHistory);
    }

    public MusicFetchCallback6(MusicSelectListener listener, String musicId, boolean silent, int type, boolean fromCache, boolean fromNetwork, boolean withFallback, boolean withHistory) {
        this.listener = listener;
        this.musicId = musicId;
        // autoPlay is not a constructor argument and is always true.
        this.autoPlay = true;
        this.silent = silent;
        this.type = type;
        this.fromCache = fromCache;
        this.fromNetwork = fromNetwork;
        this.withFallback = withFallback;
        this.withHistory = withHistory;
    }
}
