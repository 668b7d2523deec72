package app.ui;

import com.ss.android.ugc.aweme.shortvideo.model.MusicModel;

public interface MusicFetcher2 {
    /**
     * Suspend-style call: the continuation comes last and is typed for the MusicModel.
     */
    Object fetchMusic(String musicId, CoroutineContinuation<? super MusicModel> continuation);
}
