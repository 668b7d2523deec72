/*
 * Callback for a music lookup started by the link share panel. On success it converts the fetched
 * AVMusic into a music model with the given service and attaches it to the panel; on failure it
 * attaches null. Both paths pass the stored flag unchanged.
 */
package app.ui;

import com.ss.android.ugc.aweme.creative.model.music.AVMusic;
import com.ss.android.ugc.aweme.port.IAnotherMusicService;

public final class MusicFetchCallback3 implements MusicCallbackApi {
    public final LinkShareDmPanel shareHolder;
    public final boolean flag;
    public final IAnotherMusicService musicService;

    public MusicFetchCallback3(LinkShareDmPanel shareHolder, boolean flag, IAnotherMusicService musicService) {
        this.shareHolder = shareHolder;
        this.flag = flag;
        this.musicService = musicService;
    }

    @Override
    public final void onSuccess(AVMusic musicModel) {
        LinkShareDmPanel holder = shareHolder;
        boolean flag2 = flag;
        holder.attachMusic(musicService.toMusicModel(musicModel), flag2);
    }

    @Override
    public final void onFailed(Exception exception) {
        shareHolder.attachMusic(null, flag);
    }
}
