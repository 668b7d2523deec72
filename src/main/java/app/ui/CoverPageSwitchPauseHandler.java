/*
 * One-argument callback for a page pause on the captured assem: it marks the page hidden and
 * playback stopped, then shows the music cover with reason page_pause.
 */
package app.ui;

import com.ss.android.ugc.aweme.feed.assem.music.VideoMusicCoverAssem;
import com.ss.android.ugc.aweme.feed.model.VideoItemParams;
import com.ss.android.ugc.aweme.search.copyrightmute.ISearchCopyrightMuteService;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CoverPageSwitchPauseHandler extends LambdaBase implements Function1 {
    public final VideoMusicCoverAssem assem;

    public CoverPageSwitchPauseHandler(VideoMusicCoverAssem videoMusicCoverAssem) {
        super(1);
        this.assem = videoMusicCoverAssem;
    }

    @Override
    public final Object invoke(Object obj) {
        if (!VersionGate.copyrightMuteEnabled) {
            ISearchCopyrightMuteService service = this.assem.getCopyrightMuteService();
            ((VideoItemParams) ItemParamsProvider.getItemParams(this.assem)).getAweme();
            if (!service.shouldMuteForEvent(((VideoItemParams) ItemParamsProvider.getItemParams(this.assem)).mEventType)) {
                return Unit.INSTANCE;
            }
        }
        VideoMusicCoverAssem videoMusicCoverAssem = this.assem;
        videoMusicCoverAssem.isPageVisible = false;
        videoMusicCoverAssem.isPlaying = false;
        videoMusicCoverAssem.showMusicCover("page_pause");
        return Unit.INSTANCE;
    }
}
