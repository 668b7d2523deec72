/*
 * Zero-argument function that reads the music again from the assem's current video, stores it
 * unless the video is a scheduled one, and refreshes the title.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicTitleAssem;
import com.ss.android.ugc.aweme.feed.model.Aweme;
import com.ss.android.ugc.aweme.feed.model.AwemeExtKt;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.music.model.Music;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MusicTitleUpdateAction extends LambdaBase implements Function0 {

    public final VideoMusicTitleAssem assem;

    public MusicTitleUpdateAction(VideoMusicTitleAssem assem) {
        super(0);
        this.assem = assem;
    }

    @Override
    public final Object invoke() {
        VideoMusicTitleAssem vmt = assem;
        vmt.getClass();
        ItemHolder5 itemHolder = vmt.itemHolder;
        Music musicExt = MusicExtractor.extractMusic(((VideoItemParams) (itemHolder != null ? itemHolder.params : null)).getAweme());
        // When no music can be extracted, neither the music nor the title is touched.
        if (musicExt != null) {
            ItemHolder5 itemHolder2 = vmt.itemHolder;
            Aweme aweme = ((VideoItemParams) (itemHolder2 != null ? itemHolder2.params : null)).getAweme();
            // 定时发布的视频不更新音乐
            if (aweme == null || !AwemeExtKt.isScheduleVideo(aweme)) {
                // A null aweme also takes this branch.
                vmt.updateMusic(musicExt);
            }
            // The refresh runs in both branches, so a scheduled video still gets its title
            // refreshed.
            vmt.refreshTitle();
        }
        return Unit.INSTANCE;
    }

}
