/*
 * Routes both music and resource fetches to MusicResourceService.fetch: a resource fetch passes
 * its listener straight through, while a music fetch first packs all its arguments into one
 * MusicFetchTask.
 */
package app.ui;

import android.content.Context;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.music.model.IMusicRequestParam;
import com.ss.android.ugc.aweme.services.IFoundationAVService;

import kotlin.jvm.functions.Function0;

public final class MusicResourceFetcher implements MusicResourceFetcher2 {

    @Override
    public final void fetchResources(IFoundationAVService.IFetchResourcesListener listener) {
        MusicResourceService.fetch(listener);
    }

    @Override
    public final void fetchMusic(int tag, long createTime, Context context, AVMusic avMusic, IMusicRequestParam iMusicRequestParam, AutoMusicListener autoMusicListener,
        MusicLoadListener musicLoadListener, String audioType, String audioPath, MusicTrackListener musicTrackListener, Function0 function0) {
        // The constructor takes the arguments in a different order from this method, so match them
        // by name when changing either signature.
        MusicFetchTask musicFetchTask = new MusicFetchTask(musicLoadListener, avMusic, context, tag,
                audioType, createTime, musicTrackListener, function0, audioPath, iMusicRequestParam, autoMusicListener);
        MusicResourceService.fetch(musicFetchTask);
    }
}
