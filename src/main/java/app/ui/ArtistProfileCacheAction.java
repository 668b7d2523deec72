/*
 * One-argument function run with a VideoMusicTitleState: once the state is not loading, it pushes
 * the captured music into the assem and then fills two caches on the assem's cache view model,
 * keyed by the video's aid. The caches are filled only for videos without a user story and with a
 * non-null aid.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.feed.model.AwemeBizExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.Music;
import com.ss.android.ugc.aweme.music.model.MusicOwnerInfo;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ArtistProfileCacheAction extends LambdaBase implements Function1 {

    public final VideoMusicTitleAssem assem;
    public final Music music;

    public ArtistProfileCacheAction(VideoMusicTitleAssem assem, Music music) {
        super(1);
        this.assem = assem;
        this.music = music;
    }

    @Override
    public final Object invoke(Object state) {
        VideoMusicTitleState s = (VideoMusicTitleState) state;
        // While loading, nothing is updated or cached and only Unit is returned.
        if (!s.isLoading) {
            assem.updateMusic(music);
            VideoMusicTitleAssem vmt = assem;
            ItemHolder5 itemHolder = vmt.itemHolder;
            boolean hasUserStory = StoryFeedHelper.hasUserStory(((VideoItemParams) (itemHolder != null ? itemHolder.params : null)).getAweme());
            // Videos with a user story skip both caches, though updateMusic has already run.
            if (!hasUserStory) {
                ItemHolder5 itemHolder2 = vmt.itemHolder;
                String aid = ((VideoItemParams) (itemHolder2 != null ? itemHolder2.params : null)).getAweme().getAid();
                // Both caches are keyed by aid, so a null aid leaves them untouched and a repeated
                // aid overwrites the earlier entries.
                if (aid != null) {
                    ItemHolder5 itemHolder3 = vmt.itemHolder;
                    // This local shadows the field: the profiles come from the aweme's own music,
                    // not from the music passed to updateMusic above.
                    Music music = ((VideoItemParams) (itemHolder3 != null ? itemHolder3.params : null)).getAweme().getMusic();
                    if (music != null) {
                        List<MusicOwnerInfo> artistProfileList = music.getArtistProfileList();
                        // A null or empty profile list is not cached, so an earlier entry for the
                        // same aid stays.
                        if (artistProfileList != null && !artistProfileList.isEmpty()) {
                            vmt.getCacheDataVM().ownerInfoCache.put(aid, artistProfileList);
                        }
                    }
                    ItemHolder5 itemHolder4 = vmt.itemHolder;
                    String eventType = ((VideoItemParams) (itemHolder4 != null ? itemHolder4.params : null)).mEventType;
                    // Turntable-hiding event types cache the friends style derived from the aweme;
                    // others cache the aweme's own music title style.
                    boolean shouldHideMusicTurntable = FriendsFeedConfigs2.shouldHideMusicTurntable(eventType);
                    if (shouldHideMusicTurntable) {
                        ItemHolder5 itemHolder5 = vmt.itemHolder;
                        int friendsMusicTitleStyle = AwemeBizExtKt.getFriendsMusicTitleStyle(((VideoItemParams) (itemHolder5 != null ? itemHolder5.params : null)).getAweme());
                        vmt.getCacheDataVM().titleStyleCache.put(aid, Integer.valueOf(friendsMusicTitleStyle));
                    } else {
                        ItemHolder5 itemHolder6 = vmt.itemHolder;
                        int musicTitleStyle = ((VideoItemParams) (itemHolder6 != null ? itemHolder6.params : null)).getAweme().getMusicTitleStyle();
                        vmt.getCacheDataVM().titleStyleCache.put(aid, Integer.valueOf(musicTitleStyle));
                    }
                }
            }
        }
        return Unit.INSTANCE;
    }

}
