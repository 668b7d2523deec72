/*
 * Two-argument lambda run with a VideoMusicTitleAssem and a Music: it builds an
 * ArtistProfileCacheAction from both and passes it, with the assem's title controller, to
 * SubscribeHelper.readState.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MusicTitleMusicChangeHandler extends LambdaBase implements Function2 {
    public MusicTitleMusicChangeHandler() {
        super(2);
    }

    @Override
    public final Object invoke(Object videoMusicTitleAssem, Object music) {
        VideoMusicTitleAssem assem = (VideoMusicTitleAssem) videoMusicTitleAssem;
        Music music2 = (Music) music;
        KProperty<Object>[] kPropertyArr = VideoMusicTitleAssem.delegatedProperties;
        // No null check is made on the music, so a null Music reaches the action unchanged.
        SubscribeHelper.readState(assem.getTitleController(), new ArtistProfileCacheAction(assem, music2));
        return Unit.INSTANCE;
    }
}
